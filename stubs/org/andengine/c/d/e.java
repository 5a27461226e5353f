// Stand-in for the game engine (no GL drawing): scene = root entity with update handlers (timers among
// them), touch areas, a scene touch listener and a background. Each tick runs the update handlers, then
// the entity tree; touches go to the topmost registered area containing the point, else to the listener.
package org.andengine.c.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.c.c_2;

public class e extends c_2 {
    private final List<org.andengine.b.b.d> updateHandlers = new ArrayList<org.andengine.b.b.d>();
    private final List<d> touchAreas = new ArrayList<d>();
    private c touchListener;
    private org.andengine.c.d.a.a background;

    public e() {
    }

    public void a(final org.andengine.b.b.d handler) {
        this.updateHandlers.add(handler);
    }

    /** Unregisters every update handler the matcher matches. */
    public void a(final org.andengine.b.b.e matcher) {
        for (final org.andengine.b.b.d handler : new ArrayList<org.andengine.b.b.d>(this.updateHandlers)) {
            if (matcher.a(handler)) {
                this.updateHandlers.remove(handler);
            }
        }
    }

    public List<org.andengine.b.b.d> getUpdateHandlers() {
        return Collections.unmodifiableList(this.updateHandlers);
    }

    public void a(final org.andengine.c.d.a.a background) {
        this.background = background;
    }

    public org.andengine.c.d.a.a getBackground() {
        return this.background;
    }

    public void a(final c listener) {
        this.touchListener = listener;
    }

    public void a(final d area) {
        this.touchAreas.add(area);
    }

    public void b(final d area) {
        this.touchAreas.remove(area);
    }

    public List<d> getTouchAreas() {
        return Collections.unmodifiableList(this.touchAreas);
    }

    /** One engine tick: update handlers (a snapshot; handlers removed meanwhile are skipped), then the tree. */
    public void onSceneTick(final float secondsElapsed) {
        for (final org.andengine.b.b.d handler : new ArrayList<org.andengine.b.b.d>(this.updateHandlers)) {
            if (this.updateHandlers.contains(handler)) {
                handler.a(secondsElapsed);
            }
        }
        this.i(secondsElapsed);
    }

    /** A touch in scene coordinates: registered areas topmost first, then the scene touch listener. */
    public boolean onSceneTouch(final org.andengine.input.a.a_2 event) {
        final List<c_2> drawOrder = new ArrayList<c_2>();
        this.collectInDrawOrder(drawOrder);
        final List<d> areas = new ArrayList<d>(this.touchAreas);
        Collections.reverse(areas);
        // later drawn first; among equals (or areas outside the tree) the later registered first
        areas.sort((a, b) -> Integer.compare(drawOrder.indexOf(b), drawOrder.indexOf(a)));
        for (final d area : areas) {
            if (area.containsScenePoint(event.b(), event.c())) {
                // Every touch area must be an entity here or this cast throws; AndEngine needs no
                // such cast.
                final c_2 entity = (c_2) area;
                // Subtracts the scene position only; AndEngine's local coordinates also undo scale
                // and rotation.
                if (area.onAreaTouch(event, event.b() - entity.getSceneX(), event.c() - entity.getSceneY())) {
                    return true;
                }
            }
        }
        return this.touchListener != null && this.touchListener.a(this, event);
    }
}
