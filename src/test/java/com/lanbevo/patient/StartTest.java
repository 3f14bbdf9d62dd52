/*
 * Drives the app from launch to its home screen against the stub server and checks what that
 * screen shows. setUp resets the server and deletes the two files named in AppConfig, so each test
 * depends only on the server's current answers. The server's function style picks which
 * HospitalStyle…MianActivity opens. With the server stopped, the app still reaches a style-1
 * screen with built-in functions.
 */
package com.lanbevo.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbevo.patient.activity.home.HospitalStyle1MianActivity;
import com.lanbevo.patient.activity.home.HospitalStyle3MianActivity;
import com.lanbevo.patient.activity.user.UserLoginActivity;
import com.lanrelor.rubik.patient.R;

import java.io.IOException;
import java.io.File;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stub.server.StubServer;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

/** Start-up: launcher, welcome, the home screen of the server's style, its functions and banner. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    private static final List<String> SERVER_FUNCTIONS = Arrays.asList(
            "智能导诊", "科室医生", "医院导航", "健康资讯", "健康百科", "就医指南", "医院介绍");

    @Before
    public void setUp() {
        Host.boot();
        Host.freshServer();
        // Without this, home items or a style saved by an earlier test could decide which screen
        // opens.
        new File(AppConfig.HOME_ITEM_FILE).delete();
        new File(AppConfig.FUNCTION_STYLE_FILE).delete();
    }

    @After
    public void tearDown() {
        // One test stops the server, so restarting it after every test leaves it running for the
        // next one.
        StubServer.start();
    }

    @Test
    public void launcherReachesTheServersHomeScreen() {
        Activity home = Host.startToHome();

        // No style is set here, so the fresh server's own style is what leads to the style-3
        // screen.
        assertEquals(HospitalStyle3MianActivity.class, home.getClass());
        List<String> texts = Host.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(SERVER_FUNCTIONS));
        assertTrue(texts.contains(home.getString(R.string.app_name_title)));
    }

    @Test
    public void functionStylePicksTheHomeScreen() {
        for (String style : Arrays.asList("1", "2", "3", "4")) {
            StubServer.setFunctionStyle(style);
            Activity home = Host.startToHome();

            // The expected name is built from the style: for example, "2" gives
            // HospitalStyle2MianActivity.
            assertEquals("HospitalStyle" + style + "MianActivity", home.getClass().getSimpleName());
            List<String> texts = Host.texts(home.getWindow().getDecorView());
            assertTrue(style + ": " + texts, texts.containsAll(SERVER_FUNCTIONS));
        }
    }

    @Test
    public void homeButtonsOpenLoginAndMore() {
        StubServer.setFunctionStyle("1");
        Activity home = Host.startToHome();

        home.findViewById(R.id.ibtn_home_login).performClick();
        assertEquals(UserLoginActivity.class, Host.next(home).getClass());
        home.findViewById(R.id.ibtn_home_more).performClick();
        Activity more = Host.next(home);
        assertTrue(Host.texts(more.getWindow().getDecorView()).contains(more.getString(R.string.more_title)));
    }

    @Test
    public void bannerShowsTheServersPictures() {
        Activity home = Host.startToHome();
        TextView title = (TextView) home.findViewById(R.id.tv_home_header_text);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) home.findViewById(R.id.pager);

        // The banner is expected to hold four pages, and the first page's picture must end up as a
        // CacheableBitmapDrawable.
        Host.await(() -> pager.getAdapter().getCount() == 4);
        assertEquals("智能导诊上线，帮您找对科室", title.getText().toString());
        ImageView picture = (ImageView) pager.getChildAt(0).findViewById(R.id.header_image);
        Host.await(() -> picture.getDrawable() instanceof CacheableBitmapDrawable);
    }

    @Test
    public void serverDownStillReachesHomeWithBuiltInFunctions() throws Exception {
        StubServer.stop();
        List<URI> asked = new ArrayList<URI>();
        ProxySelector system = ProxySelector.getDefault();
        // Records every URI the app asks a proxy for, then answers through the original selector.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                asked.add(uri);
                return system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            Activity home = Host.startToHome();
            Host.await(() -> asked.size() >= 2);

            // With no server answer, the app falls back to the style-1 screen and to a title made
            // of tip_head_text followed by app_name.
            assertEquals(HospitalStyle1MianActivity.class, home.getClass());
            List<String> texts = Host.texts(home.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("科室医生", "智能导诊", "健康百科", "健康资讯", "医院导航")));
            TextView title = (TextView) home.findViewById(R.id.tv_home_header_text);
            assertEquals(home.getString(R.string.tip_head_text) + home.getString(R.string.app_name), title.getText().toString());
            // Loops over a copy because app threads may still add to asked. A DIRECT route is
            // judged by the URI's host and any other route by the proxy's address, and each must
            // be 127.0.0.1.
            for (URI uri : new ArrayList<URI>(asked)) {
                for (Proxy proxy : system.select(uri)) {
                    String host = proxy.type() == Proxy.Type.DIRECT ? uri.getHost()
                            : ((java.net.InetSocketAddress) proxy.address()).getHostString();
                    assertEquals(uri.toString(), "127.0.0.1", host);
                }
            }
        } finally {
            // Restored in finally so that a failed assertion cannot leave the recording selector
            // in place for later tests.
            ProxySelector.setDefault(system);
        }
    }
}
