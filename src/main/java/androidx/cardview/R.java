package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int cardBackgroundColor = 0x7f030090;

    public static final int cardCornerRadius = 0x7f030091;

    public static final int cardElevation = 0x7f030092;

    public static final int cardMaxElevation = 0x7f030094;

    public static final int cardPreventCornerOverlap = 0x7f030095;

    public static final int cardUseCompatPadding = 0x7f030096;

    public static final int cardViewStyle = 0x7f030097;

    public static final int contentPadding = 0x7f030108;

    public static final int contentPaddingBottom = 0x7f030109;

    public static final int contentPaddingLeft = 0x7f03010b;

    public static final int contentPaddingRight = 0x7f03010c;

    public static final int contentPaddingTop = 0x7f03010e;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 0x7f05002c;

    public static final int cardview_light_background = 0x7f05002d;

    public static final int cardview_shadow_end_color = 0x7f05002e;

    public static final int cardview_shadow_start_color = 0x7f05002f;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 0x7f060053;

    public static final int cardview_default_elevation = 0x7f060054;

    public static final int cardview_default_radius = 0x7f060055;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 0x7f10000e;

    public static final int CardView = 0x7f1000e8;

    public static final int CardView_Dark = 0x7f1000e9;

    public static final int CardView_Light = 0x7f1000ea;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CardView = {
      0x0101013f, 0x01010140, 0x7f030090, 0x7f030091,
      0x7f030092, 0x7f030094, 0x7f030095, 0x7f030096,
      0x7f030108, 0x7f030109, 0x7f03010b, 0x7f03010c,
      0x7f03010e
    };

    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    private styleable() {}
  }
}
