// Stand-in for YouTubeExtractor (at.huber.youtubeExtractor, JitPack-only, not served by any registry): one extracted stream.
package at.huber.youtubeExtractor;

public class YtFile {

    private final String url;

    public YtFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
