/*
 * On run(), walks the scene's children by index, from 0 up to scene.o(). Each child that is an
 * org.andengine.c.f.d and carries a non-null, non-Boolean A() value takes one of two paths. If C()
 * is true, it is reset with scene.b, a(false) and e(false). Otherwise, if its Integer value equals
 * the f() of the sprite given at construction, it gets a(true), e(true) and an attached q effect,
 * and so do its b_2 children. A matching entry is also passed to scene.a, but only when the host's
 * maxStage is at least its f().
 */
package org.garvivo.yuika.android.pesojump;

class HighlightMatchingSprite implements Runnable {
    final GameScene2 scene;
    private final org.andengine.c.f.d sprite;

    HighlightMatchingSprite(GameScene2 scene, org.andengine.c.f.d sprite) {
        this.scene = scene;
        this.sprite = sprite;
    }

    @Override
    public void run() {
        // scene.o() is evaluated again on every pass, so the bound tracks the child count as it
        // stands at each step.
        for(int i = 0; i < scene.o(); i++){
            if(scene.c(i) instanceof org.andengine.c.f.d){
                org.andengine.c.f.d rect =
                        (org.andengine.c.f.d)scene.c(i);

                // Entries with a null A() are skipped without any call, just as Boolean ones are
                // below.
                if(rect.A() != null){
                    if(rect.A() instanceof Boolean){
                        //Booleanのタグは対象外
                        continue;
                    }

                    // Any A() value that is neither Boolean nor Integer would throw
                    // ClassCastException at this cast.
                    int val = (Integer)rect.A();
                    // This branch is tested first. An entry already in the C()-true state that
                    // also matches the sprite is therefore reset on this pass rather than shown
                    // again; matching only applies to entries whose C() is false.
                    if(rect.C() == true){
                        //表示中のものは消す
                        scene.b((org.andengine.c.d.d)rect);
                        rect.a(false);
                        rect.e(false);
                    }else if(val == this.sprite.f()){
                        //一致したものを表示する
                        rect.a(true);
                        rect.e(true);

                        // The rectangle is only passed to scene.a when maxStage has reached
                        // rect.f().
                        if(scene.host.maxStage >= rect.f()){
                            scene.a((org.andengine.c.d.d)rect);
                        }

                        // Every matching entry gets this, whether or not maxStage allowed the
                        // scene.a call above. All three parts take 1f as their first argument.
                        rect.a(new org.andengine.c.a.q(
                                new org.andengine.c.a.h(1f),
                                new org.andengine.c.a.s(1f,-180f, 0f),
                                new org.andengine.c.a.u(1f,0.3f, 1f)
                        ));

                        //子要素にも適用する
                        for(int j=0; j < rect.o(); j++){
                            // Only children that are org.andengine.c.g.b_2 receive their own q
                            // built around h(1f); children of any other type are left as they are.
                            if(rect.c(j) instanceof org.andengine.c.g.b_2){
                                ((org.andengine.c.g.b_2)rect.c(j)).a(
                                        new org.andengine.c.a.q(
                                                new org.andengine.c.a.h(1f)
                                        ));
                            }
                        }
                    }
                }
            }
        }
    }
}
