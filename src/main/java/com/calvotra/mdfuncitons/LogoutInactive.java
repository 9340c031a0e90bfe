/*
 * Logs the user out after fifteen minutes, on a countdown that screens restart through startTimer.
 * The timer and the registered screens are static, so every instance shares them. When the
 * countdown ends, the service stops itself, moves a registered movement screen to MainActivity and
 * finishes it, then finishes the selection screen.
 */
package com.calvotra.mdfuncitons;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import com.calvotra.ui.MainActivity;
import com.calvotra.ui.MovimentacaoVeiculoActivity;
import com.calvotra.ui.SelecaoVeiculoActivity;

public class LogoutInactive extends Service {
    public static CountDownTimer timer;
    private static SelecaoVeiculoActivity instanceSelecaoVeiculo;
    private static MovimentacaoVeiculoActivity instanceMovimentacaoVeiculo;

    public LogoutInactive() {
        // 900000 ms = 15 minutes, ticking once a second. The timer is static, so each new instance
        // replaces it; the one it replaces is cancelled first.
        if (timer != null){
            timer.cancel();
        }
        timer = new CountDownTimer(900000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.v("onTick", "Service Started");
            }

            @Override
            public void onFinish() {
                Log.v("onFinish", "Call Logout by Service");
                stopSelf();

                if (instanceMovimentacaoVeiculo != null){
                    instanceMovimentacaoVeiculo.startActivity(new Intent(instanceMovimentacaoVeiculo, MainActivity.class));
                    instanceMovimentacaoVeiculo.finish();
                }
                // The selection screen is not set if only the movement overload was ever called.
                if (instanceSelecaoVeiculo != null){
                    instanceSelecaoVeiculo.finish();
                }
            }
        };
    }

    /**
     * Cancel followed by start begins a full 15-minute count again. Clearing the movement screen
     * means a timeout finishes only the selection screen.
     */
    public void startTimer(SelecaoVeiculoActivity instance){
        instanceSelecaoVeiculo = instance;
        instanceMovimentacaoVeiculo = null;
        timer.cancel();
        timer.start();
    }

    /**
     * Leaves any selection screen registered, so a timeout closes both screens.
     */
    public void startTimer(MovimentacaoVeiculoActivity instance){
        instanceMovimentacaoVeiculo = instance;
        timer.cancel();
        timer.start();
    }

    public void cancelTimer(){
        // Stops the countdown without calling onFinish, so no logout happens.
        timer.cancel();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
