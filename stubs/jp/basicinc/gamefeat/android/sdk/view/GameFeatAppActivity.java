// Stand-in for GameFeat's apps page (offer wall) Activity: a plain Activity; the page is not
// fetched, since the ad server is not rebuilt. Declare it in the manifest so it can be started.
package jp.basicinc.gamefeat.android.sdk.view;

import android.app.Activity;

public class GameFeatAppActivity extends Activity {
}
