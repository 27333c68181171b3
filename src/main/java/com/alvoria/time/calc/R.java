package com.alvoria.time.calc;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 0x7f04001e;

    public static final int ic_launcher_background = 0x7f040031;

    public static final int mathcats = 0x7f04003e;

    public static final int purple_200 = 0x7f040049;

    public static final int purple_500 = 0x7f04004a;

    public static final int purple_700 = 0x7f04004b;

    public static final int teal_200 = 0x7f040058;

    public static final int teal_700 = 0x7f040059;

    public static final int white = 0x7f04005c;
  }

  public static final class drawable {
    private drawable() {}

    public static final int buttonellipsis = 0x7f060055;

    public static final int en_banner_tv = 0x7f060056;

    public static final int ic_launcher_background = 0x7f060057;

    public static final int ic_launcher_foreground = 0x7f060058;
  }

  public static final class id {
    private id() {}

    public static final int action_alvoria = 0x7f07001b;

    public static final int action_privacy_policy = 0x7f07001c;

    public static final int image_button_menu = 0x7f070070;

    public static final int webkit = 0x7f0700d6;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f09001c;
  }

  public static final class menu {
    private menu() {}

    public static final int menu_time_calculator = 0x7f0a0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0b0000;

    public static final int ic_launcher_foreground = 0x7f0b0001;

    public static final int ic_launcher_round = 0x7f0b0002;
  }

  public static final class string {
    private string() {}

    public static final int activity_name = 0x7f0c0027;

    public static final int app_name = 0x7f0c0028;

    public static final int hello_world = 0x7f0c0029;

    public static final int lang = 0x7f0c002a;

    public static final int launcher_name = 0x7f0c002b;

    public static final int string_menu = 0x7f0c002e;

    public static final int string_alvoria = 0x7f0c002f;

    public static final int string_privacy_policy = 0x7f0c0030;
  }

  public static final class style {
    private style() {}

    public static final int Theme_TimeCalculator = 0x7f0d0108;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f0f0000;

    public static final int data_extraction_rules = 0x7f0f0001;
  }
}
