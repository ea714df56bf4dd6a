/*
 * Home screen that shows one featured frame material, background colour and image, rotating to the
 * next set each time the screen resumes. It also routes two taps through a storage and camera
 * permission check before opening another screen. Tapping the main image uses request code 241,
 * which opens FrameActivity with the material currently shown. The frame button uses code 242,
 * which opens FrameMaterialActivity. setupPermissionHelper runs in onCreate because both tap paths
 * and onRequestPermissionsResult use the requester it creates.
 */
package com.miribex.photoframe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.miribex.StyleInstaFrame.R;
import com.miribex.permissionsdispatcher.PermissionRequester;
import com.miribex.photoframe.application.PointEventUtil;
import com.miribex.photoframe.frame.FrameMaterialActivity;
import com.miribex.photoframe.frame.material.MaterialRepository;
import com.miribex.photoframe.frame.theme.FrameActivity;
import com.miribex.photoframe.mag.res.mag.MagRes;
import com.miribex.photoframe.rate.RateManager;

import org.cyvirix.lib.activity.FragmentActivityTemplate;

public class HomeActivity extends FragmentActivityTemplate {

    /**
     * Rotated together with frameImages and materials in onResume, where all three arrays are
     * indexed by the same counter modulo their own length.
     */
    private static final int[] backgroundColors = {
            R.color.home_bg_1,
            R.color.home_bg_2,
            R.color.home_bg_3
    };
    private static final int[] frameImages = {
            R.drawable.home_frame_img_1,
            R.drawable.home_frame_img_2,
            R.drawable.home_frame_img_3
    };
    /**
     * Built once at class load by fixed position in the repository's list, so that list must hold
     * at least eight entries, or class initialisation fails.
     */
    public static final MagRes[] materials = {
            MaterialRepository.getInstance().getMaterials().get(4),
            MaterialRepository.getInstance().getMaterials().get(7),
            MaterialRepository.getInstance().getMaterials().get(1)
    };

    private View rootBackground;
    private ImageView mainImage;

    /**
     * Advanced once per onResume, starting at 0, so the first resume shows entry 0 of each array,
     * which is repository material 4. For example, when the counter is 4, onResume picks
     * materials[1] (repository index 7), backgroundColors[1] and frameImages[1].
     */
    private int colorIndex;

    /**
     * Set by each onResume; it is the material passed to the frame screen and logged when the main
     * image is tapped.
     */
    private MagRes selectedMaterial;
    private PermissionRequester permissionHelper;
    /**
     * Cleared by either tap action and never set back to true in this class, so back presses are
     * logged only until the user has acted.
     */
    private boolean backLogEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_home_new);
        initViews();
        setupPermissionHelper();
        PointEventUtil.logFirebaseEvent("home_page");
        new RateManager(true).showRate(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && this.backLogEnabled) {
            PointEventUtil.logFirebaseEvent("home_no_click");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system's answer to the requester, whose callback from setupPermissionHelper
        // then runs the action for the same request code.
        this.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen shows the next material, background and image in turn
        this.selectedMaterial = materials[this.colorIndex % materials.length];
        this.rootBackground.setBackgroundResource(backgroundColors[this.colorIndex % backgroundColors.length]);
        // The post-increment reads the current index before advancing it, so the material,
        // background and image of one resume all share one index.
        this.mainImage.setImageResource(frameImages[(this.colorIndex++) % frameImages.length]);
    }

    public void initViews() {
        findViewById(R.id.btn_home_frame).setOnClickListener(view -> onHomeFrameClick(view));
        this.rootBackground = findViewById(R.id.root_bg);
        this.mainImage = findViewById(R.id.main_img);
        this.mainImage.setOnClickListener(view -> onMainImageClick(view));
    }

    private void onMainImageClick(View view) {
        this.backLogEnabled = false;
        requestPermissionThen(241);
        // Logged at tap time, whether or not the permissions end up granted.
        PointEventUtil.logEventWithValue("home_material_name", "name", this.selectedMaterial.getResName());
    }

    private void openFrameMaterials() {
        startActivity(new Intent(this, FrameMaterialActivity.class));
        this.backLogEnabled = false;
        PointEventUtil.logFirebaseEvent("home_add_click");
    }

    /**
     * Stores the three permissions and the code on the shared requester. If all are already held,
     * the action runs at once; otherwise the requester asks the user, and the action can only run
     * later through its callback.
     */
    private void requestPermissionThen(int requestCode) {
        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        this.permissionHelper.setRequest(permissions, requestCode);
        if (this.permissionHelper.hasPermissions()) {
            runPermissionAction(requestCode);
        } else {
            this.permissionHelper.requestPermissions();
        }
    }

    /**
     * Code 241 opens the frame screen with the selected material, code 242 opens the material
     * list, and any other code does nothing.
     */
    private void runPermissionAction(int requestCode) {
        if (requestCode != 241) {
            if (requestCode == 242) {
                openFrameMaterials();
            }
        } else {
            Intent intent = new Intent(this, FrameActivity.class);
            intent.putExtra("magres", this.selectedMaterial);
            // FLAG_ACTIVITY_CLEAR_TOP: an existing frame screen in the task is reused instead of
            // stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void setupPermissionHelper() {
        this.permissionHelper = new PermissionRequester(this);
        // The callback receives the code last given to setRequest, so it routes back into the same
        // switch as an immediate grant.
        this.permissionHelper.setPermissionCallback(requestCode -> runPermissionAction(requestCode));
    }

    private void onHomeFrameClick(View view) {
        // Code 242 makes runPermissionAction call openFrameMaterials.
        requestPermissionThen(242);
    }
}
