/*
 * Checks the two raw-resource readers. Pay config XML turns into nested JSON that keeps its text
 * values, while a 0 id or a file that is not XML yields null instead of throwing.
 */
package com.drateno.SD003.gunsng3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.share.utils.PropertiesUtils;
import com.share.utils.Xml2Json;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigReadTest {

	@Test
	public void payConfigXmlReadsAsNestedJson() {
		JSONObject config = Xml2Json.getJsonFromXml(RuntimeEnvironment.getApplication(), R.raw.drateno_4_game_pay_config_baidu_touchpay);

		assertEquals("购买确认", config.optJSONObject("hint").optString("title"));
		// isRepeated arrives as the text "false", which optBoolean parses. The default true shows
		// up only if the key or its element were missing.
		assertEquals(false, config.optJSONObject("product_payalevel").optBoolean("isRepeated", true));
	}

	@Test
	public void missingOrUnreadableConfigGivesNull() {
		Application app = RuntimeEnvironment.getApplication();

		assertNull(Xml2Json.getJsonFromXml(app, 0));
		// Xml2Json catches the parse failure of this properties file and returns null.
		assertNull(Xml2Json.getJsonFromXml(app, R.raw.drateno_4_game_common_config)); // not XML
		assertNull(PropertiesUtils.getPropertiesFromRaw(app, 0));
	}
}
