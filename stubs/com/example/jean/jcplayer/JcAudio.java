// Stand-in for the JcPlayer library's JcAudio: one playable audio, here always an asset of the
// app, with a display title.
package com.example.jean.jcplayer;

public class JcAudio {

    private final String title;
    private final String path;

    private JcAudio(String title, String path) {
        this.title = title;
        this.path = path;
    }

    /** An audio read from the app's assets; assetPath is relative to the assets folder. */
    public static JcAudio createFromAssets(String title, String assetPath) {
        return new JcAudio(title, assetPath);
    }

    /** Derived from the path, so audios of the same asset have the same id. */
    public long getId() {
        return path == null ? 0 : path.hashCode();
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
