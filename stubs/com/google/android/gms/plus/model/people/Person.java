// Stand-in for Google+ sign-in (play-services-plus, not served by any registry): a signed-in person's profile.
package com.google.android.gms.plus.model.people;

public interface Person {

    String getDisplayName();

    Image getImage();

    String getUrl();

    interface Image {
        String getUrl();
    }
}
