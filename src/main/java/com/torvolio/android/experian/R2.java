package com.torvolio.android.experian;

/**
 * Resource ids of the Experian module.
 */
public final class R2 {

  /**
   * Fields are assigned in static blocks rather than at declaration, so they are not compile-time
   * constants and are not copied into classes that read them.
   */
  public static final class drawable {

    public static final int hardIcon;

    public static final int softIcon;

    static {
      hardIcon = 2131231155;
      softIcon = 2131231215;
    }
  }

  public static final class id {

    /**
     * Views listed by these ids are looked up by id when the binding is built, not by tag.
     */
    public static final int guideline;

    public static final int messageText;

    static {
      guideline = 2131362451;
      messageText = 2131363174;
    }
  }

  public static final class layout {

    /**
     * DataBinderMapperImpl keys its lookup on this id.
     */
    public static final int dialogExperian;

    static {
      dialogExperian = 2131558605;
    }
  }

  public static final class string {

    public static final int blockedMessage;

    public static final int billingMessage;

    public static final int billingSubtitle;

    public static final int noneMessage;

    public static final int numberHardMessage;

    public static final int numberSoftMessage;

    public static final int shippingMessage;

    public static final int shippingSubtitle;

    public static final int shortBodyHard;

    public static final int shortBodySoft;

    static {
      blockedMessage = 2131886974;
      billingMessage = 2131890311;
      billingSubtitle = 2131890317;
      noneMessage = 2131886973;
      numberHardMessage = 2131890127;
      numberSoftMessage = 2131890126;
      shippingMessage = 2131890309;
      shippingSubtitle = 2131890316;
      shortBodyHard = 2131887044;
      shortBodySoft = 2131887045;
    }
  }

}
