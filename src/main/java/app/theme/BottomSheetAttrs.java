package app.theme;

/**
 * Attribute ids read as a group by index, so their order must stay as listed.
 */
public abstract class BottomSheetAttrs {
  public static final int[] attrIds =
      new int[] {
        16842948,
        16842987,
        16842993,
        2130903504,
        2130903505,
        2130903506,
        2130903507,
        2130903508,
        2130903659,
        2130903941,
        2130903996,
        2130904002
      };
}
