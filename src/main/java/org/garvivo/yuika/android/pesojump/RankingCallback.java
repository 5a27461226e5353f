package org.garvivo.yuika.android.pesojump;

/**
 * Handles the ranking server's reply for one stage. onStart shows a loading text and the wait
 * sprite. onSuccess parses comma-separated rows into the scene's shared rankTimes and rankNames
 * lists, then positions the number, time and name texts and the bars for each row. onFailure, or
 * any error while parsing, shows a failure message instead. The id given at construction decides
 * whether a late reply still applies.
 */
class RankingCallback extends com.loopj.android.http.AsyncHttpResponseHandler {
    final GameScene gameScene;
    private final int rankingId;

    RankingCallback(GameScene owner, int rankingId){
        this.gameScene = owner;
        this.rankingId = rankingId;
    }

    @Override
    public void onStart() {
        gameScene.finalScoreText.g(1.4f);
        gameScene.finalScoreText.a("Loading...");
        gameScene.finalScoreText.a(true);
        gameScene.waitSprite.a(true);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(String content) {
        try {
            // A reply for a stage the player has left, or one that arrives after online mode was
            // turned off, is dropped, and the loading text and wait sprite stay visible.
            if (rankingId != gameScene.stage || !gameScene.onlineMode) return;
            gameScene.finalScoreText.a(false);
            gameScene.waitSprite.a(false);
            gameScene.finalScoreText.b(238);
            String[] rows = content.split("\n");
            int rankIndex =0;
            for(String aRow : rows) {
                String[] parts = aRow.split(",");
                // The first row holds the total and the rank: "120,7" shows "7 位 / 120 人". A first
                // row with fewer than two fields throws into the outer catch.
                if (rankIndex == 0) {
                    gameScene.playerRankText.a(parts[1] + " 位  /  " + parts[0] + " 人");
                    gameScene.playerRankText.a(true);
                    rankIndex++;
                    continue;
                }

                try {
                    // parseInt runs before either add, so a bad time skips the row and rankTimes
                    // and rankNames stay in step.
                    if (parts.length >= 2) {
                        gameScene.rankTimes.add(Integer.parseInt(parts[1]));
                        gameScene.rankNames.add(parts[0]);
                        rankIndex++;
                    }
                } catch (Exception excp) {
                    System.out.println(excp.toString());
                }
            }

            // Draws at most RANK_COUNT rows, and never more than rankNames holds.
            for (int index = 0; index < gameScene.RANK_COUNT && index <= gameScene.rankNames.size() - 1; index++) {
                org.andengine.c.g.b_2 numberText = (org.andengine.c.g.b_2) gameScene.rankNumberTexts.get(index);
                // Rank numbers are right-aligned by hand from x 50, as when the list scrolls: each
                // digit fewer than two shifts the label 19 px right.
                numberText.b(50 - (((index+1)+"").length()-2)*19);
                // Row y is (index+1)*32-5, so index 0 → 27 and index 1 → 59. The name sits 1 px
                // lower and the bar 26 px below the number.
                numberText.c((float) (((index+1) * 32)-5));
                numberText.a((index+1)+".");
                numberText.a(index);
                numberText.a(true);
                int scoreTime = (Integer) gameScene.rankTimes.get(index);
                org.andengine.c.g.b_2 timeTextX = (org.andengine.c.g.b_2) gameScene.rankTimeTexts.get(index);
                timeTextX.c((float) (((index + 1) * 32)-5));
                timeTextX.a(gameScene.timeFormat.format(scoreTime));
                timeTextX.a(true);
                org.andengine.c.g.b_2 nameTextX = (org.andengine.c.g.b_2) gameScene.rankNameTexts.get(index);
                nameTextX.c((float) (((index + 1) * 32)-4));
                if("".equals(gameScene.rankNames.get(index))){
                    nameTextX.a("no name");
                }else{
                    nameTextX.a((CharSequence) gameScene.rankNames.get(index));
                }
                nameTextX.a(true);
                org.andengine.c.c.a_2 spriteX = (org.andengine.c.c.a_2) gameScene.rankBars.get(index);
                spriteX.c((float) (((index + 1) * 32)+21));
                spriteX.b(numberText.h());
                spriteX.j(nameTextX.h()+325-numberText.h());
                spriteX.a(true);
            }
        } catch (Exception e) {
            gameScene.finalScoreText.g(1.0f);
            gameScene.finalScoreText.a("通信に失敗しました。");
            gameScene.finalScoreText.a(true);
            gameScene.finalScoreText.b(100);
            gameScene.waitSprite.a(false);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        gameScene.finalScoreText.g(1.0f);
        gameScene.finalScoreText.a("通信に失敗しました。");
        gameScene.finalScoreText.b(100);
        gameScene.waitSprite.a(false);
    }
}
