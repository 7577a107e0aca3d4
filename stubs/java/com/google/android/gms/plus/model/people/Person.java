/*
 * Stand-in for Google Play services' Google+ person (not the real library): the profile of the
 * signed-in account.
 */
package com.google.android.gms.plus.model.people;

public class Person {

    private final String id, displayName, language, url;
    private final Image image;

    public Person(String id, String displayName, String language, String url, String imageUrl) {
        this.id = id;
        this.displayName = displayName;
        this.language = language;
        this.url = url;
        this.image = new Image(imageUrl);
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLanguage() {
        return language;
    }

    public String getUrl() {
        return url;
    }

    public Image getImage() {
        return image;
    }

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
