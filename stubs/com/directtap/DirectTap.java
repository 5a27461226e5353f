// Stand-in for the DirectTap ad SDK's entry class com.directtap.DirectTap (no ad server; the ad
// classes only keep the state the game sets). The game names the ad formats both as
// DirectTap.Icon (member types) and as DirectTap$Icon (the binary name, imported as a top-level
// name). Both cannot be declared here, since a nested DirectTap.Icon would itself compile to
// DirectTap$Icon.class. So the formats are top-level classes literally named DirectTap$Icon,
// DirectTap$Banner, DirectTap$LargeBanner and DirectTap$FullScreen, and DirectTap inherits the
// member types Icon, Banner, LargeBanner and FullScreen, subclasses of those, from DirectTapFormats.
package com.directtap;

public final class DirectTap implements DirectTapFormats {
    private DirectTap() {
    }
}
