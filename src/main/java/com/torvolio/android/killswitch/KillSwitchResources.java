/*
 * Resource id constants for the kill switch screen, grouped by kind: view ids, strings, the layout
 * and the two state icons. The layout id is the key DataBinderMapperImpl maps to the kill switch
 * binding, and the activity uses the strings and icons for its force update and inactive states.
 */
package com.torvolio.android.killswitch;

public final class KillSwitchResources {

  public static final class Ids {

    public static final int BUTTON_ID = 2131362606;

    public static final int MESSAGE_ID = 2131362725;
  }

  public static final class Strings {

    public static final int API_INACTIVE_TEXT = 2131886229;

    public static final int FORCE_UPDATE_TEXT = 2131890212;
  }

  public static final class Layouts {

    public static final int ACTIVITY_KILL_SWITCH_LAYOUT = 2131558451;
  }

  public static final class Drawables {

    public static final int FORCE_UPDATE_ICON = 2131231118;

    public static final int API_INACTIVE_ICON = 2131231445;
  }
}
