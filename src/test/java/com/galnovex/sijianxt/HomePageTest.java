package com.galnovex.sijianxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.uap.um.base.UMEventArgs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

	private final HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();

	private static List<String> actions() {
		List<String> actions = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ActionProcessor")) {
			actions.add(item.msg.replace("HomePage ", ""));
		}
		return actions;
	}

	private static int logged(String text) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			n += item.msg.contains(text) ? 1 : 0;
		}
		return n;
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void startShowsTheWorkbenchAfterTheLoadEvents() {
		assertEquals("四建信息协同平台", home.getTitle());
		assertEquals(1, home.flipperdefine0.getDisplayedChild());
		assertEquals(3, home.imageflipper0.getChildCount());
		assertEquals(home.getWindow().getDecorView().getWidth(), home.imageflipper0.getWidth());
		assertEquals(home.imageflipper0.getWidth(), ((ImageView) home.imageflipper0.getCurrentView()).getDrawable().getBounds().width());
		for (int i = 0; i < 3; i++) {
			assertEquals("sj0" + (i + 1), home.imageflipper0.getChildAt(i).getContentDescription());
			assertNotNull(home.imageflipper0_0.getDrawable());
		}
		TextView[] buttons = { home.imagebutton0, home.imagebutton7, home.imagebutton1, home.imagebutton2, home.imagebutton5,
				home.imagebutton3, home.imagebutton4, home.imagebutton6, home.imagebutton8 };
		String[] texts = { "NC审批", "OA审批", "HR审批", "OA平台", "发起寻呼", "项目信息", "人员信息", "公司文件", "我的工资" };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(texts[i], buttons[i].getText().toString());
			assertTrue(buttons[i].isShown());
			assertNotNull(buttons[i].getCompoundDrawables()[1]);
		}
		String[] tabs = { "消息", "工作台", "联系人", "设置" };
		for (int i = 0; i < 4; i++) {
			assertEquals(tabs[i], ((TextView) home.tabbar0.getChildAt(i)).getText().toString());
		}
		assertEquals(home.tabbaritem0.getId(), home.tabbar0.getCheckedRadioButtonId());
		assertEquals("1.0", home.label7.getText().toString());
		assertEquals("[viewpage0_onstart, homepage_onload, viewpage0_onload, navigatorbar0_onload, flipperdefine0_onload, "
				+ "listviewdefine0_onload, panel5_onload, imageflipper0_onload, webview0_onload, panel13_onload]", actions().toString());
		assertEquals(1, logged("setBackFirm: not part of this app"));
	}

	@Test
	public void tabsAndFlipperMoveInStep() {
		home.tabbaritem3.performClick();
		assertEquals(3, home.flipperdefine0.getDisplayedChild());
		assertTrue(home.label4.isShown());
		assertEquals("手势密码", home.label4.getText().toString());
		assertEquals("检查更新", home.label3.getText().toString());
		assertEquals("意见反馈", home.label8.getText().toString());
		assertEquals("退出当前账号", home.button2.getText().toString());
		home.tabbaritem2.performClick();
		assertEquals(0, home.flipperdefine0.getDisplayedChild());
		assertTrue(home.listviewdefine0.isShown());
		assertEquals(home.tabbaritem2.getId(), home.tabbar0.getCheckedRadioButtonId());
		// a page moved by the flipper selects its tab without a new onchange
		home.flipperdefine0.setDisplayedChild(2);
		assertEquals(home.tabbaritem1.getId(), home.tabbar0.getCheckedRadioButtonId());
		assertEquals(2, actions().stream().filter(a -> a.equals("tabbar0_onchange")).count());
	}

	@Test
	public void aModuleButtonReachesItsScriptWithItsViewId() {
		home.imagebutton3.performClick();
		assertTrue(actions().contains("imagebutton3_onclick"));
		assertEquals("项目信息 不在本应用中", ShadowToast.getTextOfLatestToast());
		home.label0.performClick();
		assertEquals("通讯录 不在本应用中", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void quitAndTheBackKeyCloseTheWindow() {
		home.button2.performClick();
		assertTrue(home.isFinishing());
		HomePage other = Robolectric.buildActivity(HomePage.class).setup().get();
		assertFalse(other.isFinishing());
		other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(other.isFinishing());
		assertEquals(1, actions().stream().filter(a -> a.equals("homepage_onkeydown")).count());
	}

	@Test
	public void theListShowsItsGroupsAndRowsAndATappedRowReachesRowclick() {
		UMEventArgs args = new UMEventArgs(home);
		args.put("json", "[{group:'审批', row:[{class:'NC审批', num:'2'}, {class:'OA审批', num:'5'}]}, {group:'通知', row:[]}]");
		home.getContainer().exec("t", "args.put('expr', 'source'); args.put('valueDataType', 'JSONArray');"
				+ "args.put('value', args.get('json')); RTHelper.runService('UMCtx.setValue', args)", null, args);
		ExpandableListAdapter adapter = home.listviewdefine0.getExpandableListAdapter();
		assertEquals(2, adapter.getGroupCount());
		assertEquals(2, adapter.getChildrenCount(0));
		assertEquals(0, adapter.getChildrenCount(1));
		adapter.getGroupView(1, true, null, home.listviewdefine0);
		assertEquals("通知", home.label5.getText().toString());
		View row = adapter.getChildView(0, 1, true, null, home.listviewdefine0);
		assertEquals("OA审批", home.label6.getText().toString());
		assertEquals("5", home.label9.getText().toString());
		row.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("OA审批 不在本应用中", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPullAtTheListsEndsFiresItsRefreshEvents() {
		home.tabbaritem2.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		pull(10, 400);
		assertTrue(actions().contains("listviewdefine0_ondownrefersh"));
		assertFalse(actions().contains("listviewdefine0_onuprefersh"));
		pull(400, 390);
		assertFalse(actions().contains("listviewdefine0_onuprefersh"));
		pull(400, 10);
		assertTrue(actions().contains("listviewdefine0_onuprefersh"));
	}

	private void pull(float fromY, float toY) {
		home.listviewdefine0.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		home.listviewdefine0.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, toY, 0));
	}
}
