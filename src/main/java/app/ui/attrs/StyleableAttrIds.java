/*
 * Holds a fixed table of int arrays, one per public static final field, with no methods and no
 * behaviour beyond static initialisation. The class initialiser builds every array once, and every
 * reader of a field then shares that single array object. The final modifier fixes only the
 * reference, so the elements are the same storage for every reader. Many fields are empty, written
 * either as {} or as new int[0], and both forms give a zero-length array that is separate for each
 * field. Within each non-empty array the values ascend from first to last, and several values
 * recur across different arrays.
 */
package app.ui.attrs;

/**
 * Attribute resource id arrays.
 */
public final class StyleableAttrIds {

    /**
     * Two entries, so the valid indexes are 0 and 1. Index 0 reads 2130969102 and index 1 reads
     * 2130969104, and any higher index throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIds001 = {2130969102, 2130969104};

    /**
     * Zero length, so any index throws ArrayIndexOutOfBoundsException and a loop over it runs no
     * times. It is still its own object, so comparing two empty fields here with == gives false
     * even though Arrays.equals gives true.
     */
    public static final int[] attrIds002 = {};

    /**
     * Its single value 16842931 also opens attrIds044 and appears in attrIds078, but each of those
     * fields owns a separate array.
     */
    public static final int[] attrIds003 = {16842931};

    public static final int[] attrIds004 = {16843071};

    /**
     * The new int[0] form and the {} form above build equal zero-length arrays, so the choice of
     * syntax changes nothing for readers.
     */
    public static final int[] attrIds005 = new int[0];

    public static final int[] attrIds006 = {2130968651, 2130968658, 2130968789, 2130969071, 2130969542, 2130969638};

    public static final int[] attrIds007 = {2130968980, 2130969105};

    public static final int[] attrIds008 = {};

    /**
     * Holds the same six values in the same order as attrIds133, yet the two are separate arrays,
     * so writing an element through one field leaves the other unchanged.
     */
    public static final int[] attrIds009 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] attrIds010 = {16842960, 16843161};

    /**
     * 16843161 sits at index 0 here and in attrIds134 but at index 1 in attrIds010, so the same
     * value can have different positions in different arrays.
     */
    public static final int[] attrIds011 = {16843161, 16843849, 16843850, 16843851};

    public static final int[] attrIds012 = {};

    public static final int[] attrIds013 = {2130969527, 2130969528, 2130969530, 2130969531};

    public static final int[] attrIds014 = {2130969212, 2130969213};

    public static final int[] attrIds015 = {16843033, 2130969518, 2130969626, 2130969627};

    public static final int[] attrIds016 = {16843074, 2130969623, 2130969624, 2130969625};

    public static final int[] attrIds017 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    public static final int[] attrIds018 = {};

    public static final int[] attrIds019 = {};

    /**
     * Thirteen consecutive values from 2130968628 to 2130968640, so index i holds 2130968628 + i;
     * for example, index 12 is 2130968640.
     */
    public static final int[] attrIds020 = {2130968628, 2130968629, 2130968630, 2130968631, 2130968632, 2130968633,
            2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640};

    public static final int[] attrIds021 = {2130968652, 2130968662, 2130968664, 2130969087, 2130969298, 2130969375,
            2130969697};

    public static final int[] attrIds022 = {};

    public static final int[] attrIds023 = {};

    public static final int[] attrIds024 = {};

    public static final int[] attrIds025 = {};

    public static final int[] attrIds026 = {2130968615};

    public static final int[] attrIds027 = {2130969436, 2130969480};

    public static final int[] attrIds028 = {};

    public static final int[] attrIds029 = {};

    public static final int[] attrIds030 = {2130968734, 2130968751, 2130968752, 2130968753, 2130969474, 2130969502,
            2130969503};

    public static final int[] attrIds031 = {2130968773, 2130968774, 2130968775, 2130968776};

    public static final int[] attrIds032 = {2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768,
            2130968769, 2130968770};

    public static final int[] attrIds033 = {};

    /**
     * Fourteen consecutive values, so index i holds 2130968857 + i, and the last index, 13, reads
     * 2130968870.
     */
    public static final int[] attrIds034 = {2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862,
            2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870};

    public static final int[] attrIds035 = {};

    public static final int[] attrIds036 = {2130969156, 2130969157};

    public static final int[] attrIds037 = {16843173, 16843551, 2130968616};

    public static final int[] attrIds038 = {16843015, 2130968703, 2130968710, 2130968711};

    public static final int[] attrIds039 = {};

    /**
     * Holds 90 entries, the most of any field here, made of ascending runs with gaps. 2130969038
     * and 2130969200 are absent, so after 2130969037 the next index holds 2130969039 and every
     * later index shifts by one.
     */
    public static final int[] attrIds040 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968666, 2130968667, 2130968668,
            2130968731, 2130968818, 2130968821, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030,
            2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969039, 2130969040,
            2130969041, 2130969042, 2130969043, 2130969150, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162,
            2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
            2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
            2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
            2130969199, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208,
            2130969211};

    public static final int[] attrIds041 = {2130968823, 2130969422};

    public static final int[] attrIds042 = {};

    public static final int[] attrIds043 = {2130969140, 2130969532};

    /**
     * Its entries 2130969200, 2130969209 and 2130969210 are values that the runs in attrIds040
     * skip, while 2130969153 to 2130969155 sit just below that array's 2130969158 run.
     */
    public static final int[] attrIds044 = {16842931, 2130969153, 2130969154, 2130969155, 2130969200, 2130969209,
            2130969210};

    /**
     * Thirty-two consecutive values with no gaps, so index i holds 2130968871 + i and the last
     * index, 31, reads 2130968902.
     */
    public static final int[] attrIds045 = {2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876,
            2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885,
            2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894,
            2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902};

    public static final int[] attrIds046 = {};

    public static final int[] attrIds047 = {2130968917, 2130969643, 2130969718};

    public static final int[] attrIds048 = {};

    public static final int[] attrIds049 = {2130968959, 2130968989, 2130969078, 2130969483, 2130969487};

    public static final int[] attrIds050 = {2130968669, 2130968670};

    public static final int[] attrIds051 = {};

    /**
     * Its sole value equals index 0 of attrIds050, so this array matches the first entry of that
     * longer one.
     */
    public static final int[] attrIds052 = {2130968669};

    /**
     * Thirty-nine consecutive values, so index i holds 2130969306 + i and index 38 reads
     * 2130969344.
     */
    public static final int[] attrIds053 = {2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
            2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
            2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
            2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338,
            2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344};

    public static final int[] attrIds054 = {2130969505, 2130969506, 2130969507, 2130969508};

    public static final int[] attrIds055 = {2130969131, 2130969219};

    public static final int[] attrIds056 = {2130969045};

    public static final int[] attrIds057 = {2130969055};

    public static final int[] attrIds058 = {2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052,
            2130969053};

    public static final int[] attrIds059 = {};

    public static final int[] attrIds060 = {2130969056};

    public static final int[] attrIds061 = {16843017, 16843264, 2130969059};

    public static final int[] attrIds062 = {16842755, 16842960, 16842961};

    /**
     * Matches attrIds062 without its middle value 16842960, so 16842961 moves from index 2 there
     * to index 1 here.
     */
    public static final int[] attrIds063 = {16842755, 16842961};

    public static final int[] attrIds064 = {};

    public static final int[] attrIds065 = {16843173, 16844052};

    public static final int[] attrIds066 = {};

    public static final int[] attrIds067 = {2130969386, 2130969388, 2130969389};

    public static final int[] attrIds068 = {};

    public static final int[] attrIds069 = {};

    /**
     * This and the next two fields are each built by their own new int[0] expression, so none of
     * the three shares an object with another.
     */
    public static final int[] attrIds070 = new int[0];

    public static final int[] attrIds071 = new int[0];

    public static final int[] attrIds072 = new int[0];

    public static final int[] attrIds073 = {};

    public static final int[] attrIds074 = {};

    public static final int[] attrIds075 = {};

    /**
     * Shares the 2130969158 run with attrIds040 but leaves out 2130969189, which appears in
     * attrIds115 instead. From that point on, equal values sit at different indexes in the two
     * arrays.
     */
    public static final int[] attrIds076 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130968666, 2130968667, 2130968668, 2130968731, 2130968821, 2130969158, 2130969159,
            2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
            2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
            2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
            2130969187, 2130969188, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
            2130969197, 2130969198, 2130969199, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
            2130969207, 2130969208, 2130969299, 2130969303, 2130969345, 2130969347};

    public static final int[] attrIds077 = {};

    public static final int[] attrIds078 = {16842931, 16842996, 16842997, 16843137};

    public static final int[] attrIds079 = {16843436, 16843437};

    public static final int[] attrIds080 = {2130968760, 2130969098, 2130969099};

    public static final int[] attrIds081 = {2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
            2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
            2130969256};

    public static final int[] attrIds082 = {};

    public static final int[] attrIds083 = {2130968653, 2130968654, 2130968655, 2130968656};

    public static final int[] attrIds084 = {2130969275, 2130969276, 2130969277, 2130969278, 2130969279};

    public static final int[] attrIds085 = {16843296};

    public static final int[] attrIds086 = {};

    public static final int[] attrIds087 = {2130968733, 2130969474, 2130969503};

    public static final int[] attrIds088 = {};

    public static final int[] attrIds089 = {};

    public static final int[] attrIds090 = {};

    public static final int[] attrIds091 = {2130968710, 2130969694};

    /**
     * Same content as attrIds091 but a separate array, so changing an element of one never shows
     * up in the other.
     */
    public static final int[] attrIds092 = {2130968710, 2130969694};

    public static final int[] attrIds093 = {2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453,
            2130969454, 2130969455, 2130969456, 2130969457, 2130969458};

    public static final int[] attrIds094 = {2130969475, 2130969478};

    public static final int[] attrIds095 = {16844159, 2130969218};

    /**
     * Equals attrIds095 with 16842804 added in front, so 2130969218 is at index 1 in attrIds095
     * but at index 2 here.
     */
    public static final int[] attrIds096 = {16842804, 16844159, 2130969218};

    public static final int[] attrIds097 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    public static final int[] attrIds098 = {};

    public static final int[] attrIds099 = {};

    public static final int[] attrIds100 = {2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353};

    public static final int[] attrIds101 = {2130968621, 2130968942, 2130969356, 2130969358, 2130969400, 2130969659};

    public static final int[] attrIds102 = {2130969378, 2130969381};

    public static final int[] attrIds103 = {2130968625, 2130968904, 2130969150, 2130969354, 2130969357, 2130969484};

    public static final int[] attrIds104 = {2130968923, 2130969151};

    public static final int[] attrIds105 = {2130969578, 2130969579, 2130969580};

    public static final int[] attrIds106 = {};

    public static final int[] attrIds107 = {16842901, 16842904, 2130969368, 2130969369, 2130969370, 2130969371,
            2130969372};

    public static final int[] attrIds108 = {2130968781, 2130969577};

    public static final int[] attrIds109 = {};

    public static final int[] attrIds110 = {};

    public static final int[] attrIds111 = {2130969415};

    public static final int[] attrIds112 = {16843126, 16843465, 2130969383};

    public static final int[] attrIds113 = {2130969526};

    /**
     * Ten consecutive values from 2130969265 to 2130969274, and attrIds084 carries the run on from
     * 2130969275.
     */
    public static final int[] attrIds114 = {2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
            2130969271, 2130969272, 2130969273, 2130969274};

    public static final int[] attrIds115 = {16842972, 16843551, 2130969189, 2130969357, 2130969700};

    public static final int[] attrIds116 = {2130969696};

    public static final int[] attrIds117 = {2130969385, 2130969391};

    public static final int[] attrIds118 = {};

    public static final int[] attrIds119 = {2130969667};

    public static final int[] attrIds120 = {2130969063, 2130969417, 2130969418, 2130969459, 2130969639};

    public static final int[] attrIds121 = {2130969106};

    public static final int[] attrIds122 = {2130968676};

    public static final int[] attrIds123 = {};

    public static final int[] attrIds124 = {2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493,
            2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500};

    /**
     * Ten values from 2130968840 to 2130968850 with 2130968845 absent. Indexes 0 to 4 hold
     * 2130968840 + i, and index 5 holds 2130968846 rather than 2130968845.
     */
    public static final int[] attrIds125 = {2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968846,
            2130968847, 2130968848, 2130968849, 2130968850};

    /**
     * Begins with the two values of attrIds094 in the same order, so indexes 0 and 1 agree between
     * the two arrays.
     */
    public static final int[] attrIds126 = {2130969475, 2130969478, 2130969535, 2130969536};

    public static final int[] attrIds127 = {2130968707, 2130968812, 2130969463};

    public static final int[] attrIds128 = {};

    public static final int[] attrIds129 = {2130969510, 2130969511, 2130969512};

    public static final int[] attrIds130 = {};

    public static final int[] attrIds131 = {16842930, 16843126, 16843131, 16843362, 2130969425};

    public static final int[] attrIds132 = {16842960, 2130968822};

    public static final int[] attrIds133 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] attrIds134 = {16843161};

    public static final int[] attrIds135 = {2130968926};

    public static final int[] attrIds136 = {};

    public static final int[] attrIds137 = {};

    public static final int[] attrIds138 = {2130969694};

    public static final int[] attrIds139 = {16842754, 16842994, 16843087};

    /**
     * Twenty-five values with 2130969573 absent. Indexes 0 to 21 hold 2130969551 + i, and index 22
     * holds 2130969574.
     */
    public static final int[] attrIds140 = {2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556,
            2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565,
            2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969574, 2130969575,
            2130969576};

    public static final int[] attrIds141 = {};

    public static final int[] attrIds142 = {2130969607};

    public static final int[] attrIds143 = {};

    public static final int[] attrIds144 = {16842804, 2130968969, 2130968970};

    public static final int[] attrIds145 = {2130968627, 2130968761, 2130968938};

    public static final int[] attrIds146 = {};

    public static final int[] attrIds147 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968660};

    /**
     * Only values below 16843841 appear here, and its last entry 16843840 is also among the low
     * values in attrIds040.
     */
    public static final int[] attrIds148 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840};

    public static final int[] attrIds149 = {};

    public static final int[] attrIds150 = {2130968822, 2130969443, 2130969444, 2130969445, 2130969446};

    public static final int[] attrIds151 = {16842752, 16842970, 2130969387, 2130969390, 2130969611};

    public static final int[] attrIds152 = {16842964, 2130968660, 2130968661};

    public static final int[] attrIds153 = {16842948};

    public static final int[] attrIds154 = {16842960, 16842994, 16842995};

    public static final int[] attrIds155 = {2130968624, 2130968972, 2130969060, 2130969061};

    /**
     * Two ascending runs of eleven entries in all: indexes 0 to 3 hold 2130968712 to 2130968715,
     * and indexes 4 to 10 hold 2130969258 to 2130969264.
     */
    public static final int[] attrIds156 = {2130968712, 2130968713, 2130968714, 2130968715, 2130969258, 2130969259,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264};

    public static final int[] attrIds157 = {2130969668, 2130969669, 2130969670};

    /**
     * Thirteen consecutive values picking up right after attrIds157 ends at 2130969670, so index i
     * holds 2130969671 + i and index 12 reads 2130969683.
     */
    public static final int[] attrIds158 = {2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676,
            2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683};
}
