package com.galnovex.sijianxt;

/**
 * The start class of the HomePage window, as the manifest declares it.
 */
public class HomePage extends HomePageActivity {
}
