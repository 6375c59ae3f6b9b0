/*
 * A debug screen that shows VPN state and traffic from VpnStatusViewModel and round-trips an
 * OpenVPN config through EncryptTool. The encrypt button reads the bundled asset client.ovpn line
 * by line, encrypts each line and writes vpn/osvpn.os under the app's external files directory.
 * The decrypt button reads that file back, decrypts each line and writes vpn/newclient.ovpn, so
 * the two outputs can be compared. initListener uses the binding and viewModel that initView
 * assigns, so it has to run after initView.
 */
package com.brivovel.conch.app.homedatas;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.oversea.proxy.commlib.base.BaseActivity;
import com.oversea.vpn.encryptlib.EncryptTool;
import com.self.proxy.conch.R;

import ad.util.Logger;
import app.vpn.VpnInfoManager;
import app.status.VpnStatusViewModel;
import app.ui.binding.HomeBinding;

import de.blinkt.openvpn.bean.VpnDataInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class TestActivity extends BaseActivity implements View.OnClickListener {
    public VpnStatusViewModel viewModel;
    public HomeBinding binding;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here; any other code goes only to super.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The VPN flow starts only when the user granted the request; any other result
                // code just shows a toast.
                VpnInfoManager.getInstance().startVpnFlow(this);
            } else {
                ToastUtils.showShort("Permission Deny !! ");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids other than the two buttons do nothing.
        if (v.getId() == R.id.btn_encrypt) {
            try {
                //读文件中数据
                String outPath = getExternalFilesDir(null) + File.separator + "vpn" + File.separator + "osvpn.os";
                // Deleting and then recreating gives an empty osvpn.os on every run, and
                // createOrExistsFile also makes the vpn directory when it is missing.
                FileUtils.delete(outPath);
                FileUtils.createOrExistsFile(outPath);
                Logger.logDebug("tester01", "outFileAbName = "+outPath);
                File outFile = new File(outPath);
                FileOutputStream fileOutputStream = new FileOutputStream(outFile);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
                BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);

                InputStream inputStream = getAssets().open("client.ovpn");
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String originStr = "";
                String encryptStr = "";
                // readLine strips the line terminator, so each line is encrypted on its own and a
                // newline is added after it. The output therefore holds exactly one encrypted line
                // per input line, which the decrypt branch relies on.
                while ((originStr = bufferedReader.readLine()) != null) {
                    Logger.logDebug("tester01", "originStr = " + originStr + "\n");
                    encryptStr = EncryptTool.encrypt(originStr) + "\n";
                    Logger.logDebug("tester01", "encryptStr = " + encryptStr);
                    bufferedWriter.write(encryptStr);
                }
                bufferedReader.close();
                bufferedWriter.flush();
                bufferedWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.btn_decrypt) {
            String inPath = getExternalFilesDir(null) + File.separator + "vpn" + File.separator + "osvpn.os";
            File inFile = new File(inPath);
            // Decrypting needs the output of an earlier encrypt. Without it, the method logs and
            // returns before newclient.ovpn is touched.
            if (!inFile.exists()) {
                Logger.logDebug("tester01", "inFileAbName is not exist");
                return;
            }

            String outPath = getExternalFilesDir(null) + File.separator + "vpn" + File.separator + "newclient.ovpn";
            FileUtils.delete(outPath);
            FileUtils.createOrExistsFile(outPath);
            File outFile = new File(outPath);

            String originStr = "";
            String decryptStr = "";
            try {
                FileInputStream fis = new FileInputStream(inFile);
                InputStreamReader inputStreamReader = new InputStreamReader(fis);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                FileOutputStream fileOutputStream = new FileOutputStream(outFile);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
                BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);
                while (true) {
                    originStr = bufferedReader.readLine();
                    // This runs before the null check, so the last log line of a run shows "null".
                    Logger.logDebug("tester01", "解密 originStr = " + originStr + "\n");
                    if (originStr == null) {
                        break;
                    }
                    // Each line is decrypted on its own, undoing the per-line encryption. The
                    // newline is added back, so the output always ends with a newline even if the
                    // asset did not.
                    decryptStr = EncryptTool.decrypt(originStr) + "\n";
                    Logger.logDebug("tester01", "解密 decryptStr = " + decryptStr);
                    bufferedWriter.write(decryptStr);
                }
                bufferedReader.close();
                bufferedWriter.flush();
                bufferedWriter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void initListener() {
        binding.setClickListener(this);

        // When the VPN isn't ready, the state text is seeded with "INIT". The observer then shows
        // "currentState:INIT" and leaves the connect button label unchanged.
        if (!VpnInfoManager.getInstance().isSelfVpnReady()) {
            viewModel.getTextData().setData("INIT");
        }
    }

    @Override
    public void initView() {
        // Data binding inflates the layout and sets it as content; the observers below write
        // through this binding.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = ViewModelProviders.of(this).get(VpnStatusViewModel.class);
        // Setting the lifecycle owner lets LiveData bound in the layout update while this activity
        // is active.
        binding.setLifecycleOwner(this);

        viewModel.getTextData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.tvState.setText("currentState:" + s);
                // Matching ignores case. Only CONNECTED, DISCONNECTED and NONETWORK change the
                // button label; any other state keeps the last label.
                if (s.equalsIgnoreCase("CONNECTED")) {
                    binding.btnConnect.setText("DISCONNECT VPN");
                } else if (s.equalsIgnoreCase("DISCONNECTED") || s.equalsIgnoreCase("NONETWORK")) {
                    binding.btnConnect.setText("CONNECT VPN");
                }
            }
        });

        viewModel.getVpnInfoData().observe(this, new Observer<VpnDataInfo>() {
            @Override
            public void onChanged(VpnDataInfo vpnDataInfo) {
                // The traffic panel shows VpnDataInfo's toString output as is.
                binding.tvData.setText("vpnTrafficData:\n" + vpnDataInfo.toString());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }
}
