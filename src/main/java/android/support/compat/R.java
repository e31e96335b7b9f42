package android.support.compat;

public final class R {
  /**
   * Index constants below are positions in the arrays at the end of this class, so each must match
   * the slot of its array entry.
   */
  public static final class styleable {
    public static final int FontFamilyFont_android_font = 0;
    /**
     * The android_ entries take slots 0 to 2, with weight at 1 and style at 2, so index order
     * differs from declaration order; go by the numbers, not the line order.
     */
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;

    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    /**
     * Six entries, one per FontFamily_ index 0 to 5; adding or reordering an entry shifts every
     * index after it.
     */
    public static final int[] FontFamily = { 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763 };

    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130968756, 2130968764, 2130968765 };
  }
  /**
   * Every value here is distinct; two names sharing one would make a lookup by value ambiguous.
   */
  public static final class id {
    public static final int action_container = 2131296270;
    public static final int action_divider = 2131296272;
    public static final int action_image = 2131296273;
    public static final int action_text = 2131296279;
    public static final int actions = 2131296280;
    public static final int async = 2131296291;
    public static final int blocking = 2131296295;
    public static final int chronometer = 2131296307;
    public static final int forever = 2131296368;
    public static final int icon = 2131296374;
    public static final int icon_group = 2131296375;
    public static final int info = 2131296388;
    public static final int italic = 2131296390;
    public static final int line1 = 2131296401;
    public static final int line3 = 2131296402;
    public static final int normal = 2131296416;
    public static final int notification_background = 2131296417;
    public static final int notification_main_column = 2131296418;
    public static final int notification_main_column_container = 2131296419;
    public static final int right_icon = 2131296438;
    public static final int right_side = 2131296439;
    public static final int tag_transition_group = 2131296485;
    public static final int text = 2131296486;
    public static final int text2 = 2131296487;
    public static final int time = 2131296497;
    public static final int title = 2131296498;
  }
}
