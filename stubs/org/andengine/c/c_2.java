// Stand-in for the game engine (no GL drawing): entity of the scene graph. Keeps position (top-left,
// local to the parent), size, scale, rotation, alpha, colour, visibility, tag, z-index, user data,
// children and entity modifiers; its overridable update i(float) advances the modifiers, then the children.
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.a.j;

public class c_2 {
    private c_2 parent;
    private final List<c_2> children = new ArrayList<c_2>();
    private final List<j> modifiers = new ArrayList<j>();
    private float x;
    private float y;
    private float width;
    private float height;
    private float scaleX = 1;
    private float scaleY = 1;
    private float rotation;
    private float alpha = 1;
    private float red = 1;
    private float green = 1;
    private float blue = 1;
    private boolean visible = true;
    private int tag;
    private int zIndex;
    private Object userData;
    private int blendSource;
    private int blendDestination;

    public c_2() {
    }

    public c_2(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    public c_2(final float x, final float y, final float width, final float height) {
        this(x, y);
        this.width = width;
        this.height = height;
    }

    // ---- position and size ----

    public float h() {
        return this.x;
    }

    public float i() {
        return this.y;
    }

    public void a_(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    public void b(final float x) {
        this.x = x;
    }

    public void c(final float y) {
        this.y = y;
    }

    public float F() {
        return this.width;
    }

    public float G() {
        return this.height;
    }

    public void j(final float width) {
        this.width = width;
    }

    public void k(final float height) {
        this.height = height;
    }

    // ---- scale, rotation ----

    public void g(final float scale) {
        this.scaleX = scale;
        this.scaleY = scale;
    }

    public void e(final float scaleX) {
        this.scaleX = scaleX;
    }

    public void f(final float scaleY) {
        this.scaleY = scaleY;
    }

    public void setScale(final float scaleX, final float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public void d(final float rotation) {
        this.rotation = rotation;
    }

    public float getRotation() {
        return this.rotation;
    }

    // ---- alpha, colour, blending, visibility ----

    public void h(final float alpha) {
        this.alpha = alpha;
    }

    public float l() {
        return this.alpha;
    }

    public void a(final float red, final float green, final float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public float getRed() {
        return this.red;
    }

    public float getGreen() {
        return this.green;
    }

    public float getBlue() {
        return this.blue;
    }

    public void a(final int blendSource, final int blendDestination) {
        this.blendSource = blendSource;
        this.blendDestination = blendDestination;
    }

    public void a(final boolean visible) {
        this.visible = visible;
    }

    public boolean C() {
        return this.visible;
    }

    // ---- tag, z-index, user data ----

    public void a(final int tag) {
        this.tag = tag;
    }

    public int f() {
        return this.tag;
    }

    public void b(final int zIndex) {
        this.zIndex = zIndex;
    }

    public int g() {
        return this.zIndex;
    }

    public void a(final Object userData) {
        this.userData = userData;
    }

    public Object A() {
        return this.userData;
    }

    // ---- tree ----

    public c_2 getParent() {
        return this.parent;
    }

    /** Attaches a child (an entity that already has a parent is moved here). */
    public void b(final c_2 child) {
        // AndEngine throws when attaching an entity that already has a parent; this stub moves it
        // instead.
        if (child.parent != null) {
            child.parent.c(child);
        }
        this.children.add(child);
        child.parent = this;
    }

    public boolean c(final c_2 child) {
        if (child == null || child.parent != this) {
            return false;
        }
        this.children.remove(child);
        child.parent = null;
        return true;
    }

    public boolean p() {
        return this.parent != null && this.parent.c(this);
    }

    public void q() {
        for (final c_2 child : this.children) {
            child.parent = null;
        }
        this.children.clear();
    }

    public c_2 c(final int index) {
        return this.children.get(index);
    }

    public int o() {
        return this.children.size();
    }

    /** Sorts the children by z-index, keeping the order of equal ones. */
    public void r() {
        this.children.sort((a, b) -> Integer.compare(a.zIndex, b.zIndex));
    }

    /** X of the top-left corner in scene coordinates (sum of the positions up to the root). */
    public float getSceneX() {
        // Ignores the scale and rotation of this entity and its ancestors, which AndEngine's scene
        // conversion applies.
        return this.parent == null ? this.x : this.parent.getSceneX() + this.x;
    }

    public float getSceneY() {
        return this.parent == null ? this.y : this.parent.getSceneY() + this.y;
    }

    /** Whether a point in scene coordinates lies inside this entity's bounds. */
    public boolean containsScenePoint(final float sceneX, final float sceneY) {
        // Axis-aligned and unscaled; AndEngine's hit test follows the entity's scale and rotation.
        final float localX = sceneX - this.getSceneX();
        final float localY = sceneY - this.getSceneY();
        return localX >= 0 && localY >= 0 && localX < this.F() && localY < this.G();
    }

    /** Adds this entity and its descendants to out, in drawing order (later entries are drawn on top). */
    public void collectInDrawOrder(final List<c_2> out) {
        out.add(this);
        for (final c_2 child : this.children) {
            child.collectInDrawOrder(out);
        }
    }

    // ---- entity modifiers and update ----

    public void a(final j modifier) {
        this.modifiers.add(modifier);
    }

    public void s() {
        this.modifiers.clear();
    }

    /** Per-tick update: entity modifiers (finished ones are removed), then the attached children. */
    protected void i(final float secondsElapsed) {
        if (!this.modifiers.isEmpty()) {
            for (final j modifier : new ArrayList<j>(this.modifiers)) {
                if (!this.modifiers.contains(modifier)) {
                    continue;
                }
                modifier.b(secondsElapsed, this);
                if (modifier.isFinished()) {
                    this.modifiers.remove(modifier);
                }
            }
        }
        if (!this.children.isEmpty()) {
            for (final c_2 child : new ArrayList<c_2>(this.children)) {
                if (child.parent == this) {
                    child.i(secondsElapsed);
                }
            }
        }
    }
}
