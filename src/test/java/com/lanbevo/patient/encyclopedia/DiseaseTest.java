package com.lanbevo.patient.encyclopedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;

import com.lanbevo.patient.Host;
import com.lanbevo.patient.activity.encyclopedia.EncyclopediaDiseaseMainActivity;
import com.lanbevo.patient.activity.encyclopedia.EncyclopediaMainActivity;
import com.lanrelor.rubik.patient.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stub.server.StubServer;

/** The encyclopedia from the home screen, and its diseases: lists, letter list, search, detail. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DiseaseTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        StubServer.clearRequests();
    }

    private static Activity diseaseMain() {
        Host.boot();
        return Host.start(new android.content.Intent(Host.app(), EncyclopediaDiseaseMainActivity.class));
    }

    @Test
    public void homeFunctionOpensTheCategories() {
        StubServer.setFunctionStyle("1");
        Activity home = Host.startToHome();
        AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.scroll_grid_view);
        Host.await(() -> Screens.rows(grid).toString().contains("健康百科"));

        Activity main = Screens.tap(home, grid, "健康百科");

        assertEquals(EncyclopediaMainActivity.class, main.getClass());
        assertEquals(Arrays.asList("疾病查询", "药品查询", "急救常识", "检查检验", "健康工具", "疫苗接种"), Screens.rows(main));
        Screens.assertShows(main, "健康百科");
        Activity disease = Screens.tap(main, "疾病查询");
        assertEquals(Arrays.asList("常见疾病", "按部位查疾病", "按字母查疾病", "按科室查疾病"), Screens.rows(disease));
    }

    @Test
    public void commonDiseasesComeFromTheBundledListByIdAndOpenTheDetail() {
        Activity common = Screens.tap(diseaseMain(), "常见疾病");

        Screens.assertShows(common, "常见疾病");
        assertEquals(Arrays.asList("肺炎", "高血压", "感冒", "冠心病", "颈椎病", "慢性胃炎", "偏头痛", "失眠", "痛风",
                "糖尿病", "胃溃疡", "哮喘"), Screens.rows(common));
        Activity detail = Screens.tap(common, "感冒");
        assertEquals(9, Screens.awaitRows(detail).size());
        assertEquals("疾病简介|感冒是由病毒引起的上呼吸道感染，一年四季均可发生。", Screens.rows(detail).get(0));
        assertEquals("所属科室|呼吸内科", Screens.rows(detail).get(1));
        assertEquals("治疗|多休息、多饮水，对症治疗，一周左右可自愈。", Screens.rows(detail).get(8));
        Screens.assertShows(detail, "感冒");
    }
}
