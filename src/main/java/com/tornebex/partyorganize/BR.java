package com.tornebex.partyorganize;

/**
 * Binding variable ids, as the binding Impls use them in setVariable. The ids go by role, not by
 * name: 1 is a list item's data, 2 its corner type, 4 its page callbacks, 5 a screen's handler and
 * 6 its view model. A few layouts use another id for a name listed here: ActivityPersonalData takes
 * cornerType as 3, ActivityChatInfoSetting takes viewModel as 7, and the list items take their
 * page-callback variables handler and eventHandler as 4.
 */
public class BR {
    public static final int _all = 0;

    public static final int bean = 1;
    public static final int dataInfo = 1;
    public static final int dynamics = 1;
    public static final int feedBack = 1;
    public static final int info = 1;
    public static final int policyInfo = 1;
    public static final int secretary = 1;
    public static final int userInfo = 1;

    public static final int cornerType = 2;

    public static final int clickHandler = 4;
    public static final int pageCallbacks = 4;
    public static final int presenter = 4;

    public static final int click = 5;
    public static final int eventHandler = 5;
    public static final int handler = 5;
    public static final int listener = 5;
    public static final int proxy = 5;
    public static final int proxyOnClick = 5;
    public static final int quickEntryHandler = 5;

    public static final int loginViewModel = 6;
    public static final int viewModel = 6;
}
