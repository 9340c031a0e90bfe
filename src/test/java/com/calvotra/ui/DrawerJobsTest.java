/*
 * Drives the vehicle screen's drawer jobs through the real activities and checks the effects in
 * the app's store and views. Each test starts from a fresh host in setUp and reaches the vehicle
 * selection screen with host.logInFromStart. A drawer entry is fired through the menu helper, and
 * the next screen is taken with host.next. The last two tests give the same signed-in user
 * different role data, first as stored and then after a PUT to the backend row, and check which
 * drawer entries show.
 */
package com.calvotra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.calvotra.JobsHost;
import com.calvotra.R;
import com.calvotra.sap.proxys.InfoVeiculo;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Jobs reached from the vehicle screen's drawer and the user's role, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {
    /**
     * Recreated before each test and closed after it, so no activity, store or backend state
     * carries from one test to the next.
     */
    private JobsHost host;

    @Before
    public void setUp() throws Exception {
        host = new JobsHost();
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    /**
     * performIdentifierAction runs the item's action as a tap on the drawer entry would, without
     * opening the drawer; flag 0 asks for no extra behaviour.
     */
    private static void menu(android.app.Activity activity, int navId, int item) {
        ((NavigationView) activity.findViewById(navId)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void hodometrosDeVariosVeiculos() {
        SelecaoVeiculoActivity selecao = host.logInFromStart();
        menu(selecao, R.id.nav_item_lista, R.id.hodometro_menu);
        CapturaHodometroActivity captura = host.next(CapturaHodometroActivity.class);
        // Each capture types a plate and a reading and presses save, so the order of the calls
        // below is the order the screen sees them.
        capturar(captura, "ABC1D23", "126000");
        capturar(captura, "XYZ9K87", "80000"); // lower than its last reading 80210
        // The reading 80000 for XYZ9K87 is refused with this toast, so only 80500 later stands for
        // that vehicle.
        assertEquals(captura.getString(R.string.hodom_dev_maiosr_toast), ShadowToast.getTextOfLatestToast());
        capturar(captura, "XYZ9K87", "80500");
        capturar(captura, "ABC1D23", "127000"); // a second reading of the same vehicle
        // A second reading for ABC1D23 while its first one is still pending is refused with this
        // toast, so 127000 is never kept.
        assertEquals(captura.getString(R.string.veic_alteracao_pendente), ShadowToast.getTextOfLatestToast());
        captura.findViewById(R.id.btnSync).performClick();
        // compareTo ignores scale, so 126000 matches a stored value such as 126000.000, which
        // equals() would reject. The store keeps the first reading, not 127000.
        assertEquals(0, new BigDecimal("126000").compareTo(veiculo("ABC1D23").getHodoultmed()));
        assertEquals(0, new BigDecimal("80500").compareTo(veiculo("XYZ9K87").getHodoultmed()));
    }

    private static void capturar(CapturaHodometroActivity captura, String placa, String hodometro) {
        ((TextView) captura.findViewById(R.id.editTextHodometroPlaca)).setText(placa);
        ((TextView) captura.findViewById(R.id.editTextCapturaHodometroAtual2)).setText(hodometro);
        captura.findViewById(R.id.buttonCapturarHodometroSalvar).performClick();
    }

    private InfoVeiculo veiculo(String placa) {
        // Reads the app's offline store, not the backend; findFirst().get() throws
        // NoSuchElementException when no vehicle has that plate.
        return host.app.getMyOfflineServiceContainer().getInfoVeiculoSet().stream()
                .filter(v -> placa.equals(v.getLicenseNum())).findFirst().get();
    }

    @Test
    public void checklistAteOSucesso() {
        SelecaoVeiculoActivity selecao = host.logInFromStart();
        menu(selecao, R.id.nav_item_lista, R.id.checkList_menu);
        CheckListActivity checklist = host.next(CheckListActivity.class);
        TextView pergunta = checklist.findViewById(R.id.tv_pergunta_1);
        assertEquals("Veiculo esta em bom estado?", pergunta.getText().toString());
        // Next without a choice must not advance; the question text is checked again only after
        // real answers.
        checklist.findViewById(R.id.btn_next_pergunta).performClick(); // no answer yet
        assertEquals(checklist.getString(R.string.toast_selecione_check), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            // Answers yes, no, yes for i = 0, 1, 2. The same answer buttons and question view are
            // reused for each question, so their ids never change.
            checklist.findViewById(i == 1 ? R.id.btn_no_pergunta_1 : R.id.btn_sim_pergunta_1).performClick();
            checklist.findViewById(R.id.btn_next_pergunta).performClick();
        }
        // After three answers the single question view shows this text.
        assertEquals("Pneus com avarias?", pergunta.getText().toString());
        // The checklist ends in a dialog whose OK button returns the user to vehicle selection.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_dialog_img).performClick();
        host.next(SelecaoVeiculoActivity.class);
    }

    @Test
    public void supervisorVeMenuDeSupervisorELimitesDasRegras() {
        SelecaoVeiculoActivity selecao = host.logInFromStart();
        NavigationView nav = selecao.findViewById(R.id.nav_item_lista);
        // The supervisor block lives in the drawer header, not in its menu, hence
        // getHeaderView(0).
        assertEquals(View.VISIBLE, nav.getHeaderView(0).findViewById(R.id.lvSupervisorMenu).getVisibility());
        assertTrue(nav.getMenu().findItem(R.id.criarPneu_menu).isVisible());
        assertTrue(nav.getMenu().findItem(R.id.envio_pneus).isVisible());
        ((TextView) selecao.findViewById(R.id.input_placa_dialog)).setText("ABC1D23");
        ((TextView) selecao.findViewById(R.id.input_hodom_dialog)).setText("125500");
        // The flags and limits below are checked only after entering with a plate and an odometer
        // reading.
        selecao.findViewById(R.id.buttonDialogPlacaEntrar).performClick();
        assertTrue(host.app.isSupervisor());
        assertTrue(host.app.getConfigInputManual());
        assertEquals(0, new BigDecimal("5000").compareTo(host.app.getCheckLimit()));
        // Both limits are BigDecimal, so compareTo is used for the same scale reason as in the
        // odometer test.
        assertEquals(0, new BigDecimal("3").compareTo(host.app.getLimitSulco()));
    }

    @Test
    public void mecanicoNaoVeMenuDeSupervisor() throws Exception {
        // the user's row in the backend says mechanic, no manual input
        HttpURLConnection put = (HttpURLConnection) new URL(host.backend.url()
                + "/YOUR_CONNECTION_ID/UserCentroManutencaoSet(Username='MECANICO01',Werks='1000')").openConnection();
        // Changes the user's row on the backend before the log-in, so the sign-in reads the
        // mechanic flags instead of the stored ones.
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = put.getOutputStream()) {
            out.write("{\"SuperBorr\": false, \"InputManual\": false}".getBytes(StandardCharsets.UTF_8));
        }
        // 204 shows the backend accepted the change. Without it, the visibility checks below would
        // test the stored supervisor row.
        assertEquals(204, put.getResponseCode());
        SelecaoVeiculoActivity selecao = host.logInFromStart();
        NavigationView nav = selecao.findViewById(R.id.nav_item_lista);
        assertEquals(View.GONE, nav.getHeaderView(0).findViewById(R.id.lvSupervisorMenu).getVisibility());
        assertFalse(nav.getMenu().findItem(R.id.criarPneu_menu).isVisible());
        // The mechanic's check covers receber_pneus, while the supervisor test checks envio_pneus;
        // both users are checked for criarPneu_menu.
        assertFalse(nav.getMenu().findItem(R.id.receber_pneus).isVisible());
    }
}
