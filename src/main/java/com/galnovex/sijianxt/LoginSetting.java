package com.galnovex.sijianxt;

/**
 * The start class of the LoginSetting window, as the manifest declares it.
 */
public class LoginSetting extends LoginSettingActivity {
}
