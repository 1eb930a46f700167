/*
 * Checks spending and rewards with the primary currency on a running engine. buying() puts a
 * purchase act on a new icon whose follow-up act hides it, so a hidden icon means the purchase
 * went through. With enough currency, the price is taken and saved; without it, nothing is taken
 * and the need-currency menu opens with a product selected. A reward then shows a menu whose Ok
 * button, found in the screen dump, pays it when tapped.
 */
package AGMoneyManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGConstants.AGConstants;
import AGInformationManager.AGInformationManager;
import AGModifiers.AGActBasic;
import BrabeRix.AG2DPoint;
import EltaTia.ObjectStore;
import QuataLin.AGMenus;
import RalnoLix.AG;
import RenlaLio.AGIcon;
import VelmeVo.AGObjective;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Spending with and without enough currency, and a reward taken from its menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class AGCurrencyTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	static AGIcon buying(long price)
	{
		AGIcon e = new AGIcon(AGConstants.circleClick, AG2DPoint.AG2DPointMake(100, 100), 1);
		// The Hide act is what runs when the purchase succeeds, which is why the icon's hidden
		// state is checked below.
		e.addObjective(AGActBasic.canPurchase(price, AG.EM().MMC().primary, false, "Test", "item", new AGActBasic(AGObjective.get(AGObjective.Constants.Hide))));
		AG.EM().AM().arrayElementosSuperiores.add(e);
		return e;
	}

	@Test
	public void enoughPaysAndBuysNotEnoughOffersTheSmallestPackAndARewardIsPaidOnOk() throws Exception
	{
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		AGCurrency stars = AG.EM().MMC().primary;
		stars.setCurrency(100, true, false, false, false);

		AGIcon bought = buying(30);
		AppDelegateStart.step("frames 3");
		// 100 - 30 = 70, both in memory and in the store under "Stars".
		assertEquals(70, (long) stars.value.get());
		assertEquals(70, AGInformationManager.getLong("Stars", 0));
		assertTrue(bought.getIsHidden());

		// 500 is more than the 70 left, so the value and the icon stay unchanged.
		AGIcon refused = buying(500);
		AppDelegateStart.step("frames 3");
		assertEquals(70, (long) stars.value.get());
		assertFalse(refused.getIsHidden());
		assertEquals(AGMenus.Constants.NeedCurrency.value, AG.EM().MM().actualMenuShowed());
		// The selected product is the 500-star pack.
		assertEquals(ObjectStore.Constants.Stars_500.value, AG.EM().MM().selectedProduct.value);
		// The need-currency menu is closed so the reward menu can show in its place.
		AG.EM().MM().removeMenu(AGMenus.Constants.NeedCurrency.value);

		stars.giveReward(25, null, "Test", "reward", false);
		AppDelegateStart.step("wait 1");
		String screen = AppDelegateStart.screen("reward");
		assertTrue(screen, screen.contains("Here is your gift: 25 stars"));
		// The screen dump gives the button's pixel position; the two groups are its x and y, which
		// are used for the tap.
		Matcher ok = Pattern.compile("button RenlaLioComposed \"Ok\" at (\\d+) (\\d+)").matcher(screen);
		assertTrue(screen, ok.find());
		AppDelegateStart.step("tap " + ok.group(1) + " " + ok.group(2));
		AppDelegateStart.step("wait 4");
		// -1 means no menu is shown.
		assertEquals(-1, AG.EM().MM().actualMenuShowed());
		// After Ok, 70 + 25 = 95, both in memory and in the store.
		assertEquals(95, (long) stars.value.get());
		assertEquals(95, AGInformationManager.getLong("Stars", 0));
	}
}
