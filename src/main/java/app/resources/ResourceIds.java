/*
 * Holds fixed integer id arrays, each followed by int constants that name positions in it, so
 * other code can pick an entry by name instead of a literal position. There are no methods and no
 * state besides these static fields, which are built once when the class initializes. An index
 * constant belongs only to the array whose name it shares, because the same id can sit at
 * different positions in different arrays. Values rise along every array. Several arrays have
 * positions that no constant names.
 */
package app.resources;

/**
 * Attribute id arrays, each followed by the index constants that point into it.
 */
public final class ResourceIds {
    /**
     * Eight ids; the constants below cover positions 0 through 7, and each constant's value equals
     * the position it names. Because values rise along the array, an id inserted at its sorted
     * place pushes every later entry up one position, and each later constant would then point at
     * a different id.
     */
    public static final int[] elevatedBackgroundAttrs = new int[]{16842964, 16843919, 16844096, 2130903412, 2130903435, 2130903677, 2130903678, 2130903972};
    /**
     * Each index constant is a compile-time constant, so Java copies its value into the code that
     * reads it. A changed value reaches callers only when they are recompiled, while array
     * contents are read at run time.
     */
    public static final int elevatedBackgroundIndex0 = 0;
    public static final int elevatedBackgroundIndex1 = 1;
    public static final int elevatedBackgroundIndex2 = 2;
    public static final int elevatedBackgroundIndex3 = 3;
    public static final int elevatedBackgroundIndex4 = 4;
    public static final int elevatedBackgroundIndex5 = 5;
    public static final int elevatedBackgroundIndex6 = 6;
    /**
     * Index 7 is the last valid position; reading position 8 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int elevatedBackgroundIndex7 = 7;

    /**
     * None of these three ids appears in elevatedBackgroundAttrs, so elevatedBackgroundStateIndex1
     * and elevatedBackgroundIndex1 both equal 1 yet select different ids.
     */
    public static final int[] elevatedBackgroundStateAttrs = new int[]{2130903673, 2130903674, 2130903675};
    public static final int elevatedBackgroundStateIndex0 = 0;
    public static final int elevatedBackgroundStateIndex1 = 1;
    public static final int elevatedBackgroundStateIndex2 = 2;

    /**
     * Twenty-two ids at positions 0 to 21, but constants run only to 20. The final two entries are
     * the same pair as sharedPairAttrs, in the same order, and only the first of them, at position
     * 20, has a constant here.
     */
    public static final int[] maxSizeViewAttrs = new int[]{16843039, 16843040, 16843840, 2130903116, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903139, 2130903140, 2130903141, 2130903512, 2130903721, 2130903722, 2130903723, 2130903836, 2130903838, 2130903839, 2130903842, 2130903921, 2130903924};
    /**
     * Position 0 holds 16843039, which is also position 4 in checkableTextAttrs, position 0 in
     * maxWidthViewAttrs and position 2 in hintedTextInputAttrs; the matching array and constant
     * must be used together.
     */
    public static final int maxSizeViewIndex0 = 0;
    public static final int maxSizeViewIndex1 = 1;
    public static final int maxSizeViewIndex2 = 2;
    public static final int maxSizeViewIndex3 = 3;
    public static final int maxSizeViewIndex4 = 4;
    public static final int maxSizeViewIndex5 = 5;
    public static final int maxSizeViewIndex6 = 6;
    public static final int maxSizeViewIndex7 = 7;
    public static final int maxSizeViewIndex8 = 8;
    public static final int maxSizeViewIndex9 = 9;
    public static final int maxSizeViewIndex10 = 10;
    public static final int maxSizeViewIndex11 = 11;
    public static final int maxSizeViewIndex12 = 12;
    public static final int maxSizeViewIndex13 = 13;
    public static final int maxSizeViewIndex14 = 14;
    public static final int maxSizeViewIndex15 = 15;
    public static final int maxSizeViewIndex16 = 16;
    public static final int maxSizeViewIndex17 = 17;
    public static final int maxSizeViewIndex18 = 18;
    public static final int maxSizeViewIndex19 = 19;
    public static final int maxSizeViewIndex20 = 20;

    /**
     * Thirteen ids, of which only position 3, holding 2130903179, has a constant; positions 0 to 2
     * and 4 to 12 have none.
     */
    public static final int[] minSizeViewAttrs = new int[]{16843071, 16843072, 2130903178, 2130903179, 2130903180, 2130903182, 2130903183, 2130903184, 2130903326, 2130903327, 2130903329, 2130903330, 2130903332};
    public static final int minSizeViewIndex3 = 3;

    /**
     * Forty-two ids at positions 0 to 41. Constants name every position except 38. Positions 37
     * and 38 hold the two ids that sharedPairAttrs contains on their own.
     */
    public static final int[] checkableTextAttrs = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903204, 2130903205, 2130903209, 2130903210, 2130903212, 2130903213, 2130903214, 2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903222, 2130903227, 2130903228, 2130903229, 2130903231, 2130903250, 2130903251, 2130903252, 2130903253, 2130903254, 2130903255, 2130903256, 2130903426, 2130903524, 2130903537, 2130903541, 2130903901, 2130903921, 2130903924, 2130903931, 2130904077, 2130904093};
    public static final int checkableTextIndex0 = 0;
    public static final int checkableTextIndex1 = 1;
    public static final int checkableTextIndex2 = 2;
    public static final int checkableTextIndex3 = 3;
    public static final int checkableTextIndex4 = 4;
    public static final int checkableTextIndex5 = 5;
    public static final int checkableTextIndex6 = 6;
    public static final int checkableTextIndex7 = 7;
    public static final int checkableTextIndex8 = 8;
    public static final int checkableTextIndex9 = 9;
    public static final int checkableTextIndex10 = 10;
    public static final int checkableTextIndex11 = 11;
    public static final int checkableTextIndex12 = 12;
    public static final int checkableTextIndex13 = 13;
    public static final int checkableTextIndex14 = 14;
    public static final int checkableTextIndex15 = 15;
    public static final int checkableTextIndex16 = 16;
    public static final int checkableTextIndex17 = 17;
    public static final int checkableTextIndex18 = 18;
    public static final int checkableTextIndex19 = 19;
    public static final int checkableTextIndex20 = 20;
    public static final int checkableTextIndex21 = 21;
    public static final int checkableTextIndex22 = 22;
    public static final int checkableTextIndex23 = 23;
    public static final int checkableTextIndex24 = 24;
    public static final int checkableTextIndex25 = 25;
    public static final int checkableTextIndex26 = 26;
    public static final int checkableTextIndex27 = 27;
    public static final int checkableTextIndex28 = 28;
    public static final int checkableTextIndex29 = 29;
    public static final int checkableTextIndex30 = 30;
    public static final int checkableTextIndex31 = 31;
    public static final int checkableTextIndex32 = 32;
    public static final int checkableTextIndex33 = 33;
    public static final int checkableTextIndex34 = 34;
    public static final int checkableTextIndex35 = 35;
    public static final int checkableTextIndex36 = 36;
    public static final int checkableTextIndex37 = 37;
    /**
     * Numbering jumps from 37 to 39 over the unnamed position 38. Values are still raw positions,
     * so index 39 reads the fortieth entry.
     */
    public static final int checkableTextIndex39 = 39;
    public static final int checkableTextIndex40 = 40;
    public static final int checkableTextIndex41 = 41;

    /**
     * Seven ids, all named. Positions 4 and 6 hold the ids found at positions 1 and 2 of
     * insetCheckableGroupAttrs, so one id is reached with a different index depending on the
     * array.
     */
    public static final int[] checkableTextGroupAttrs = new int[]{2130903203, 2130903223, 2130903224, 2130903225, 2130903918, 2130903939, 2130903940};
    public static final int checkableTextGroupIndex0 = 0;
    public static final int checkableTextGroupIndex1 = 1;
    public static final int checkableTextGroupIndex2 = 2;
    public static final int checkableTextGroupIndex3 = 3;
    public static final int checkableTextGroupIndex4 = 4;
    public static final int checkableTextGroupIndex5 = 5;
    public static final int checkableTextGroupIndex6 = 6;

    /**
     * Two ids, both named; neither appears in any other array here.
     */
    public static final int[] checkableTextLayoutAttrs = new int[]{2130903246, 2130903249};
    public static final int checkableTextLayoutIndex0 = 0;
    public static final int checkableTextLayoutIndex1 = 1;

    /**
     * Position 1 holds the single id of overlayOnlyAttrs, where the same id is read with index 0
     * instead.
     */
    public static final int[] checkableTextOverlayAttrs = new int[]{2130903247, 2130903752, 2130903919};
    public static final int checkableTextOverlayIndex0 = 0;
    public static final int checkableTextOverlayIndex1 = 1;
    public static final int checkableTextOverlayIndex2 = 2;

    /**
     * Position 0 is the only id of singleOptionAttrs, so pairedOptionIndex0 and singleOptionIndex0
     * both equal 0 and select the same id. The second entry appears in no other array here.
     */
    public static final int[] pairedOptionAttrs = new int[]{2130903131, 2130903132};
    public static final int pairedOptionIndex0 = 0;
    public static final int pairedOptionIndex1 = 1;

    public static final int[] singleOptionAttrs = new int[]{2130903131};
    public static final int singleOptionIndex0 = 0;

    public static final int[] optionLayoutAttrs = new int[]{2130903587, 2130903681};
    public static final int optionLayoutIndex0 = 0;
    public static final int optionLayoutIndex1 = 1;

    public static final int[] foregroundLayoutAttrs = new int[]{16843017, 16843264, 2130903508};
    public static final int foregroundLayoutIndex0 = 0;
    public static final int foregroundLayoutIndex1 = 1;
    public static final int foregroundLayoutIndex2 = 2;

    public static final int[] inputTypeFieldAttrs = new int[]{16843296, 2130903936, 2130903937};
    public static final int inputTypeFieldIndex0 = 0;
    public static final int inputTypeFieldIndex1 = 1;
    public static final int inputTypeFieldIndex2 = 2;

    /**
     * Twenty-one ids at positions 0 to 20; constants skip 17 and 18, which hold the
     * sharedPairAttrs pair. Position 0 repeats the first id of elevatedBackgroundAttrs, and
     * positions 1 to 4 hold the same four ids as positions 0 to 3 of insetFrameAttrs.
     */
    public static final int[] insetCheckableAttrs = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903116, 2130903117, 2130903342, 2130903412, 2130903536, 2130903538, 2130903539, 2130903540, 2130903542, 2130903543, 2130903901, 2130903921, 2130903924, 2130903974, 2130903975};
    public static final int insetCheckableIndex0 = 0;
    public static final int insetCheckableIndex1 = 1;
    public static final int insetCheckableIndex2 = 2;
    public static final int insetCheckableIndex3 = 3;
    public static final int insetCheckableIndex4 = 4;
    public static final int insetCheckableIndex5 = 5;
    public static final int insetCheckableIndex6 = 6;
    public static final int insetCheckableIndex7 = 7;
    public static final int insetCheckableIndex8 = 8;
    public static final int insetCheckableIndex9 = 9;
    public static final int insetCheckableIndex10 = 10;
    public static final int insetCheckableIndex11 = 11;
    public static final int insetCheckableIndex12 = 12;
    public static final int insetCheckableIndex13 = 13;
    public static final int insetCheckableIndex14 = 14;
    public static final int insetCheckableIndex15 = 15;
    public static final int insetCheckableIndex16 = 16;
    /**
     * Numbering resumes at 19 after the two unnamed positions; 19 and 20 are the last two entries.
     */
    public static final int insetCheckableIndex19 = 19;
    public static final int insetCheckableIndex20 = 20;

    /**
     * Position 0 holds an id found in no other array here; positions 1 and 2 are shared with
     * checkableTextGroupAttrs at positions 4 and 6.
     */
    public static final int[] insetCheckableGroupAttrs = new int[]{2130903202, 2130903918, 2130903940};
    public static final int insetCheckableGroupIndex0 = 0;
    public static final int insetCheckableGroupIndex1 = 1;
    public static final int insetCheckableGroupIndex2 = 2;

    /**
     * Ten ids at positions 0 to 9, but constants name only 1 to 4 and 6 to 9, so positions 0 and 5
     * have none. Despite the gaps, frameworkBackedViewIndex6 still reads the seventh entry,
     * 2130903885, because each value is an array position and not a count of named entries.
     */
    public static final int[] frameworkBackedViewAttrs = new int[]{16843277, 2130903367, 2130903368, 2130903369, 2130903370, 2130903823, 2130903885, 2130904196, 2130904197, 2130904198};
    public static final int frameworkBackedViewIndex1 = 1;
    public static final int frameworkBackedViewIndex2 = 2;
    public static final int frameworkBackedViewIndex3 = 3;
    public static final int frameworkBackedViewIndex4 = 4;
    public static final int frameworkBackedViewIndex6 = 6;
    public static final int frameworkBackedViewIndex7 = 7;
    public static final int frameworkBackedViewIndex8 = 8;
    public static final int frameworkBackedViewIndex9 = 9;

    /**
     * Ten ids, all named. Positions 0 to 3 match positions 1 to 4 of insetCheckableAttrs, so
     * insetFrameIndex0 and insetCheckableIndex1 both select 16843191.
     */
    public static final int[] insetFrameAttrs = new int[]{16843191, 16843192, 16843193, 16843194, 2130903568, 2130903580, 2130903581, 2130903588, 2130903589, 2130903593};
    public static final int insetFrameIndex0 = 0;
    public static final int insetFrameIndex1 = 1;
    public static final int insetFrameIndex2 = 2;
    public static final int insetFrameIndex3 = 3;
    public static final int insetFrameIndex4 = 4;
    public static final int insetFrameIndex5 = 5;
    public static final int insetFrameIndex6 = 6;
    public static final int insetFrameIndex7 = 7;
    public static final int insetFrameIndex8 = 8;
    public static final int insetFrameIndex9 = 9;

    /**
     * Thirteen ids at positions 0 to 12; constants skip 8, 9 and 10. Positions 8 and 9 hold the
     * sharedPairAttrs pair, and positions 11 and 12 hold the same two ids as positions 19 and 20
     * of insetCheckableAttrs.
     */
    public static final int[] checkableShapeAttrs = new int[]{16843237, 2130903181, 2130903204, 2130903206, 2130903207, 2130903208, 2130903209, 2130903901, 2130903921, 2130903924, 2130903968, 2130903974, 2130903975};
    public static final int checkableShapeIndex0 = 0;
    public static final int checkableShapeIndex1 = 1;
    public static final int checkableShapeIndex2 = 2;
    public static final int checkableShapeIndex3 = 3;
    public static final int checkableShapeIndex4 = 4;
    public static final int checkableShapeIndex5 = 5;
    public static final int checkableShapeIndex6 = 6;
    public static final int checkableShapeIndex7 = 7;
    /**
     * Index 11 follows 7 directly. As elsewhere, the value is the array position, so it reads the
     * twelfth entry, 2130903974.
     */
    public static final int checkableShapeIndex11 = 11;
    public static final int checkableShapeIndex12 = 12;

    /**
     * Three ids, all named. linkedPairAttrs is this array without its middle entry, so 2130904168
     * is index 2 here but index 1 there.
     */
    public static final int[] linkedTripleAttrs = new int[]{2130903176, 2130903196, 2130904168};
    public static final int linkedTripleIndex0 = 0;
    public static final int linkedTripleIndex1 = 1;
    public static final int linkedTripleIndex2 = 2;

    public static final int[] linkedPairAttrs = new int[]{2130903176, 2130904168};
    public static final int linkedPairIndex0 = 0;
    public static final int linkedPairIndex1 = 1;

    /**
     * These two ids also appear as adjacent entries, in this same order, in maxSizeViewAttrs,
     * checkableTextAttrs, insetCheckableAttrs, checkableShapeAttrs and hintedTextInputAttrs.
     */
    public static final int[] sharedPairAttrs = new int[]{2130903921, 2130903924};
    public static final int sharedPairIndex0 = 0;
    public static final int sharedPairIndex1 = 1;

    /**
     * Three ids, all named. companionTextAttrs differs only at position 0, so indices 1 and 2
     * select the same ids in both arrays.
     */
    public static final int[] companionViewAttrs = new int[]{16843958, 16844159, 2130903680};
    public static final int companionViewIndex0 = 0;
    public static final int companionViewIndex1 = 1;
    public static final int companionViewIndex2 = 2;

    /**
     * Position 0 repeats the first id of checkableTextAttrs and of styledTextAttrs.
     */
    public static final int[] companionTextAttrs = new int[]{16842804, 16844159, 2130903680};
    public static final int companionTextIndex0 = 0;
    public static final int companionTextIndex1 = 1;
    public static final int companionTextIndex2 = 2;

    /**
     * Five ids, all named; none of them appears in another array here.
     */
    public static final int[] sharedOptionsAttrs = new int[]{2130903699, 2130903701, 2130903817, 2130903983, 2130904119};
    public static final int sharedOptionsIndex0 = 0;
    public static final int sharedOptionsIndex1 = 1;
    public static final int sharedOptionsIndex2 = 2;
    public static final int sharedOptionsIndex3 = 3;
    public static final int sharedOptionsIndex4 = 4;

    public static final int[] overlayOnlyAttrs = new int[]{2130903752};
    public static final int overlayOnlyIndex0 = 0;

    public static final int[] singleStyleAttrs = new int[]{2130903138};
    public static final int singleStyleIndex0 = 0;

    /**
     * Ten ids, all named. Values rise by one at each step, except between positions 4 and 5, where
     * 2130903342 is absent; that id sits at position 8 of insetCheckableAttrs. rangeGroupIndex5
     * therefore reads 2130903343, not 2130903342.
     */
    public static final int[] rangeGroupAttrs = new int[]{2130903337, 2130903338, 2130903339, 2130903340, 2130903341, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347};
    public static final int rangeGroupIndex0 = 0;
    public static final int rangeGroupIndex1 = 1;
    public static final int rangeGroupIndex2 = 2;
    public static final int rangeGroupIndex3 = 3;
    public static final int rangeGroupIndex4 = 4;
    public static final int rangeGroupIndex5 = 5;
    public static final int rangeGroupIndex6 = 6;
    public static final int rangeGroupIndex7 = 7;
    public static final int rangeGroupIndex8 = 8;
    public static final int rangeGroupIndex9 = 9;

    /**
     * Eight ids, all named. Position 0 matches position 0 of maxSizeViewAttrs, and positions 4 and
     * 5 match positions 6 and 7 of insetCheckableAttrs.
     */
    public static final int[] maxWidthViewAttrs = new int[]{16843039, 2130903076, 2130903092, 2130903113, 2130903116, 2130903117, 2130903412, 2130903762};
    public static final int maxWidthViewIndex0 = 0;
    public static final int maxWidthViewIndex1 = 1;
    public static final int maxWidthViewIndex2 = 2;
    public static final int maxWidthViewIndex3 = 3;
    public static final int maxWidthViewIndex4 = 4;
    public static final int maxWidthViewIndex5 = 5;
    public static final int maxWidthViewIndex6 = 6;
    public static final int maxWidthViewIndex7 = 7;

    /**
     * Sixteen ids at positions 0 to 15. Constants name 0 to 10, 12 and 14, leaving 11, 13 and 15
     * unnamed, so no constant reaches the final entry.
     */
    public static final int[] textAppearanceAttrs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903496, 2130903505, 2130904031, 2130904087};
    public static final int textAppearanceIndex0 = 0;
    public static final int textAppearanceIndex1 = 1;
    public static final int textAppearanceIndex2 = 2;
    public static final int textAppearanceIndex3 = 3;
    public static final int textAppearanceIndex4 = 4;
    public static final int textAppearanceIndex5 = 5;
    public static final int textAppearanceIndex6 = 6;
    public static final int textAppearanceIndex7 = 7;
    public static final int textAppearanceIndex8 = 8;
    public static final int textAppearanceIndex9 = 9;
    public static final int textAppearanceIndex10 = 10;
    /**
     * Past 10, only the even positions 12 and 14 are named; textAppearanceIndex14 reads the
     * fifteenth entry, 2130904031.
     */
    public static final int textAppearanceIndex12 = 12;
    public static final int textAppearanceIndex14 = 14;

    /**
     * A single id that is not in textAppearanceAttrs, so it is read from this array with index 0.
     */
    public static final int[] textAppearanceExtraAttrs = new int[]{2130904082};
    public static final int textAppearanceExtraIndex0 = 0;

    /**
     * Sixty-seven ids at positions 0 to 66, the largest array here. Constants cover 0 to 56 and 59
     * to 66; positions 57 and 58 hold the sharedPairAttrs pair and have no constant.
     */
    public static final int[] hintedTextInputAttrs = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162, 2130903348, 2130903349, 2130903350, 2130903351, 2130903352, 2130903353, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433, 2130903436, 2130903519, 2130903520, 2130903521, 2130903522, 2130903527, 2130903528, 2130903529, 2130903530, 2130903846, 2130903847, 2130903848, 2130903849, 2130903850, 2130903861, 2130903862, 2130903863, 2130903870, 2130903871, 2130903872, 2130903921, 2130903924, 2130903960, 2130903961, 2130903962, 2130903963, 2130903964, 2130903987, 2130903988, 2130903989};
    public static final int hintedTextInputIndex0 = 0;
    public static final int hintedTextInputIndex1 = 1;
    public static final int hintedTextInputIndex2 = 2;
    public static final int hintedTextInputIndex3 = 3;
    public static final int hintedTextInputIndex4 = 4;
    public static final int hintedTextInputIndex5 = 5;
    public static final int hintedTextInputIndex6 = 6;
    public static final int hintedTextInputIndex7 = 7;
    public static final int hintedTextInputIndex8 = 8;
    public static final int hintedTextInputIndex9 = 9;
    public static final int hintedTextInputIndex10 = 10;
    public static final int hintedTextInputIndex11 = 11;
    public static final int hintedTextInputIndex12 = 12;
    public static final int hintedTextInputIndex13 = 13;
    public static final int hintedTextInputIndex14 = 14;
    public static final int hintedTextInputIndex15 = 15;
    public static final int hintedTextInputIndex16 = 16;
    public static final int hintedTextInputIndex17 = 17;
    public static final int hintedTextInputIndex18 = 18;
    public static final int hintedTextInputIndex19 = 19;
    public static final int hintedTextInputIndex20 = 20;
    public static final int hintedTextInputIndex21 = 21;
    public static final int hintedTextInputIndex22 = 22;
    public static final int hintedTextInputIndex23 = 23;
    public static final int hintedTextInputIndex24 = 24;
    public static final int hintedTextInputIndex25 = 25;
    public static final int hintedTextInputIndex26 = 26;
    public static final int hintedTextInputIndex27 = 27;
    public static final int hintedTextInputIndex28 = 28;
    public static final int hintedTextInputIndex29 = 29;
    public static final int hintedTextInputIndex30 = 30;
    public static final int hintedTextInputIndex31 = 31;
    public static final int hintedTextInputIndex32 = 32;
    public static final int hintedTextInputIndex33 = 33;
    public static final int hintedTextInputIndex34 = 34;
    public static final int hintedTextInputIndex35 = 35;
    public static final int hintedTextInputIndex36 = 36;
    public static final int hintedTextInputIndex37 = 37;
    public static final int hintedTextInputIndex38 = 38;
    public static final int hintedTextInputIndex39 = 39;
    public static final int hintedTextInputIndex40 = 40;
    public static final int hintedTextInputIndex41 = 41;
    public static final int hintedTextInputIndex42 = 42;
    public static final int hintedTextInputIndex43 = 43;
    public static final int hintedTextInputIndex44 = 44;
    public static final int hintedTextInputIndex45 = 45;
    public static final int hintedTextInputIndex46 = 46;
    public static final int hintedTextInputIndex47 = 47;
    public static final int hintedTextInputIndex48 = 48;
    public static final int hintedTextInputIndex49 = 49;
    public static final int hintedTextInputIndex50 = 50;
    public static final int hintedTextInputIndex51 = 51;
    public static final int hintedTextInputIndex52 = 52;
    public static final int hintedTextInputIndex53 = 53;
    public static final int hintedTextInputIndex54 = 54;
    public static final int hintedTextInputIndex55 = 55;
    public static final int hintedTextInputIndex56 = 56;
    /**
     * Numbering jumps from 56 to 59 over the two unnamed positions. hintedTextInputIndex66 names
     * the last entry, and reading position 67 would be out of bounds.
     */
    public static final int hintedTextInputIndex59 = 59;
    public static final int hintedTextInputIndex60 = 60;
    public static final int hintedTextInputIndex61 = 61;
    public static final int hintedTextInputIndex62 = 62;
    public static final int hintedTextInputIndex63 = 63;
    public static final int hintedTextInputIndex64 = 64;
    public static final int hintedTextInputIndex65 = 65;
    public static final int hintedTextInputIndex66 = 66;

    /**
     * Three ids, all named; positions 1 and 2 hold ids found in no other array here.
     */
    public static final int[] styledTextAttrs = new int[]{16842804, 2130903424, 2130903425};
    public static final int styledTextIndex0 = 0;
    public static final int styledTextIndex1 = 1;
    public static final int styledTextIndex2 = 2;
}
