// Stand-in for the game engine (no GL drawing): engine options (fullscreen, orientation, resolution
// policy, camera, audio and rendering flags); the engine takes its camera from here.
package org.andengine.b.c;

public class b {
    private final boolean fullscreen;
    private final e orientation;
    private final org.andengine.b.c.a.c resolutionPolicy;
    private final org.andengine.b.a.a_2 camera;
    private final AudioOptions audioOptions = new AudioOptions();
    private final RenderOptions renderOptions = new RenderOptions();

    public b(final boolean fullscreen, final e orientation, final org.andengine.b.c.a.c resolutionPolicy, final org.andengine.b.a.a_2 camera) {
        this.fullscreen = fullscreen;
        this.orientation = orientation;
        this.resolutionPolicy = resolutionPolicy;
        this.camera = camera;
    }

    public AudioOptions d() {
        return this.audioOptions;
    }

    public RenderOptions e() {
        return this.renderOptions;
    }

    public org.andengine.b.a.a_2 getCamera() {
        return this.camera;
    }

    /** Audio options: needs music a(..), needs sound b(..). */
    public static class AudioOptions {
        private boolean music;
        private boolean sound;

        public void a(final boolean needsMusic) {
            this.music = needsMusic;
        }

        public void b(final boolean needsSound) {
            this.sound = needsSound;
        }
    }

    /** Further option flag set by the game (kept only). */
    public static class RenderOptions {
        private boolean flag;

        public void a(final boolean value) {
            this.flag = value;
        }
    }
}
