/*
 * Checks the settings window's default values and its layout. It then checks that the save button
 * writes the edited fields into the application context, so that a freshly built window shows
 * them. It also checks that the back button finishes the window without writing anything.
 */
package com.galnovex.sijianxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galnovex.uap.um.application.ApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LoginSettingTest {

	/**
	 * JUnit makes a new instance for each test method, so every test gets its own resumed window.
	 */
	private final LoginSetting setting = Robolectric.buildActivity(LoginSetting.class).setup().get();

	@Test
	public void savedSettingsAreShownByTheNextWindow() {
		assertEquals("连接设置", setting.getTitle());
		assertEquals("app.example", setting.textbox0.getText().toString());
		assertEquals("80", setting.textbox1.getText().toString());
		assertTrue(setting.switch0.isChecked());
		// These checks need a real layout pass: panel0 must have a measured width, and textbox2
		// must fill it exactly.
		assertTrue(setting.textbox2.isShown() && setting.panel0.getWidth() > 0);
		assertEquals(setting.panel0.getWidth(), setting.textbox2.getWidth());
		assertEquals("ncPORT:6330", setting.textbox2.getHint().toString());
		setting.textbox2.setText("6331");
		setting.textbox0.setText("server.test");
		setting.textbox1.setText("8080");
		setting.switch0.setChecked(false);
		setting.button2.performClick();
		assertTrue(setting.isFinishing());
		assertEquals("8080", ApplicationContext.getCurrent(setting).getValue("port"));
		assertEquals("6331", ApplicationContext.getCurrent(setting).getValue("ncport"));
		// A second window built after saving shows that the values outlive the first instance's
		// fields.
		LoginSetting next = Robolectric.buildActivity(LoginSetting.class).setup().get();
		assertEquals("server.test", next.textbox0.getText().toString());
		assertEquals("8080", next.textbox1.getText().toString());
		assertEquals("6331", next.textbox2.getText().toString());
		assertEquals(false, next.switch0.isChecked());
	}

	@Test
	public void backClosesWithoutSaving() {
		setting.textbox0.setText("server.test");
		setting.button0.performClick();
		assertTrue(setting.isFinishing());
		// After back, nothing is stored under host, and a new window still shows the default.
		assertNull(ApplicationContext.getCurrent(setting).getValue("host"));
		assertEquals("app.example", Robolectric.buildActivity(LoginSetting.class).setup().get().textbox0.getText().toString());
	}
}
