// Stand-in for the game engine (no GL drawing): the render view of the layout. It draws nothing; its
// touches are scaled from the view's size to the camera's size (480x800) and handed to the engine.
package org.andengine.d.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RenderView extends View {
    org.andengine.b.a_2 engine;

    public RenderView(final Context context) {
        super(context);
    }

    public RenderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (this.engine == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (this.getWidth() > 0 && this.getHeight() > 0) {
            x = x * this.engine.f().e() / this.getWidth();
            y = y * this.engine.f().f() / this.getHeight();
        }
        this.engine.onTouch(event.getActionMasked(), x, y);
        return true;
    }
}
