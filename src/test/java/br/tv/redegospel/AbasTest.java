/*
 * Checks the tabs that the launcher activity opens: there are four in a fixed order, and each has
 * its own tag, icon and activity. It also checks that selecting Home logs "view TV" each time.
 */
package br.tv.redegospel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;

import br.tv.redegospel.auxiliares.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTabHost.ShadowTabSpec;

public class AbasTest extends ComServidor {

	@Test
	public void iniciaComAsQuatroAbasEHomePrimeiro() throws Exception {
		TabHost tabHost = AppStart.abreAbas().getTabHost();
		String[] tags = {"Home", "Eventos", "Contato", "Not\u00edcia"};
		int[] icones = {R.drawable.main, R.drawable.aovivo, R.drawable.contato, R.drawable.feeds};
		Class<?>[] telas = {MainActivity.class, Eventos.class, Contato.class, FeedListActivity.class};
		for (int aba = 0; aba < tags.length; aba++) {
			tabHost.setCurrentTab(aba);
			assertEquals(tags[aba], tabHost.getCurrentTabTag());
			// The spec is found by the tag just checked, so the icon and activity are compared for
			// that same tab.
			ShadowTabSpec spec = shadowOf(shadowOf(tabHost).getSpecByTag(tags[aba]));
			assertEquals(icones[aba], shadowOf(spec.getIndicatorIcon()).getCreatedFromResId());
			assertEquals(telas[aba].getName(), spec.getContentAsIntent().getComponent().getClassName());
		}
		assertTrue(rastreou("TV"));
	}

	@Test
	public void voltarParaHomeRastreiaTVDeNovo() throws Exception {
		TabHost tabHost = AppStart.abreAbas().getTabHost();
		// Clearing the log first means only the switches below count; tab 2, Contato, must not log
		// TV, while going back to tab 0 must.
		ShadowLog.clear();
		tabHost.setCurrentTab(2);
		assertFalse(rastreou("TV"));
		tabHost.setCurrentTab(0);
		assertTrue(rastreou("TV"));
	}
}
