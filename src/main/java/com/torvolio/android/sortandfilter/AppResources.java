/*
 * Groups int resource ids by kind (colors, drawables, view ids, layouts and strings) as named
 * constants that other code can reference. DataBinderMapperImpl uses the layout ids as lookup
 * keys.
 */
package com.torvolio.android.sortandfilter;

public final class AppResources {
    public static final class Colors  {
        public static final int primary = 2131099706;
        public static final int secondary = 2131099951;
    }


    public static final class Drawables  {
        public static final int textCursor = 2131230950;
        public static final int text_cursor = 2131230951;
        public static final int text_cursor_inverse = 2131230952;
        public static final int check = 2131231190;
    }


    public static final class Ids  {
        public static final int content = 2131361899;
        public static final int imageCheck = 2131362000;
        public static final int text = 2131363129;
    }


    /**
     * getDataBinder looks layouts up by these values. A layout id that is not listed here makes it
     * return null.
     */
    public static final class Layouts  {
        public static final int activityLaunchCalendar = 2131558453;
        public static final int activitySortAndFilter = 2131558496;
        public static final int controllerFilter = 2131558557;
        public static final int controllerSortAndFilter = 2131558575;
        public static final int itemFilterCategory = 2131558811;
        public static final int itemFilterEntry = 2131558812;
        public static final int itemFilterEntrySingle = 2131558813;
        public static final int itemSortOption = 2131558871;
    }


    public static final class Strings  {
        public static final int cancel = 2131886182;
        public static final int clear = 2131886194;
        public static final int filters = 2131886905;
        public static final int sort = 2131887062;
        public static final int sortAndFilter = 2131890054;
        public static final int title = 2131890131;
    }

}
