// Stand-in for YouTubeExtractor (at.huber.youtubeExtractor, JitPack-only, not served by any registry): the extracted video's details.
package at.huber.youtubeExtractor;

public class VideoMeta {
}
