/*
 * Wraps the AndPermission library to request Android runtime permissions and to handle the outcome
 * for phone calls, the camera and storage. Each check method starts a request under a fixed code
 * from ConstantUtil.PERMISSION_CODE. On success it re-checks the grant and then either places the
 * call or posts a PermissionMsgBean on the caller's mAppBus. On a refusal it falls back to the
 * matching no...Opt handler, or, if the denial is permanent, shows a dialog leading to system
 * settings under the same code. The caller's onActivityResult must then pass that code to the
 * matching ...PermActivityResult method, which re-checks the permission and finishes the same way;
 * bus posts require the caller to be a CommonBaseActivity or CommonBaseFragment.
 */
package com.ry.common.utils.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.ry.common.utils.R;
import com.ry.common.utils.base.CommonBaseActivity;
import com.ry.common.utils.base.CommonBaseFragment;
import com.ry.common.utils.common_bean.PermissionMsgBean;
import com.torronia.resource.ConstantUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限管理(权限申请)工具
 */
public class PermissionUtil {
    /**
     * Permissions that findDeniedPermissions checks; their order here is the order of the list it
     * returns, and so of the permissions in requestAllDeniedPermissions' request.
     */
    private static String[] dangerousPermissions = new String[]{
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE,
            //通话
            Manifest.permission.CALL_PHONE,

            //拍照
            Manifest.permission.CAMERA,
            //定位
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            //存储
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    //运行时权限：权限组
    public static String[] storagePermissionGroup = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Joined form of storagePermissionGroup:
     * "android.permission.READ_EXTERNAL_STORAGE;android.permission.WRITE_EXTERNAL_STORAGE;". It
     * must stay below storagePermissionGroup, because static fields initialise top to bottom;
     * placed above it, array2String would receive null and yield an empty string.
     */
    public static String storagePermissionGroupStr = array2String(storagePermissionGroup);


    /**
     * 找出尚未授予的危险权限
     */
    public static List<String> findDeniedPermissions(Context activity) {
        // Returns a fresh empty list rather than null, so callers can test size() without a null
        // check.
        if (dangerousPermissions == null || dangerousPermissions.length <= 0) {
            return new ArrayList<>();
        }

        List<String> denied = new ArrayList<>();
        int length = dangerousPermissions.length;
        for (int i = 0; i < length; i++) {
            // Each permission is tested on its own, so a partly granted group (read granted, write
            // not) adds only the missing one.
            if (!AndPermission.hasPermission(activity, dangerousPermissions[i])) {
                denied.add(dangerousPermissions[i]);
            }
        }
        return denied;//此处可能list为空
    }

    //一次性请求所有未授予的权限
    public static boolean requestAllDeniedPermissions(Activity activity) {
        // Only entries of dangerousPermissions are considered; permissions outside that array are
        // never requested here.
        List<String> finds = findDeniedPermissions(activity);
        if (finds != null && finds.size() > 0) {
            // All missing permissions go into one request under ALL_DENIED, so the activity's result
            // handling has to cope with any subset of them.
            requestPermission(activity, ConstantUtil.PERMISSION_CODE.ALL_DENIED, finds.toArray(new String[finds.size()]));
            // true only means a request was started; its outcome arrives later through the
            // activity's own callback, not through this return value.
            return true;
        }
        return false;//说明全都授权了
    }

    /**
     * 请求一个（不确定几个）权限
     *
     * @param activity
     * @param requestCode 权限请求code
     * @param permissions 一次性请求的权限（可以是一组）
     */
    public static void requestPermission(Activity activity, int requestCode, String... permissions) {
        // The activity itself is the callback target, so it must handle the result for
        // requestCode; unlike the overloads below, no PermissionListener is involved.
        AndPermission.with(activity)
                .permission(permissions)
                .requestCode(requestCode)
                .callback(activity)
                .start();
    }

    //单个权限请求
    public static void requestPermission(Context context, int requestCode, String permission, PermissionListener listener) {
        // Single-permission form with an explicit listener; the call, camera and write-storage
        // checks below go through this overload, the storage-group check through the array one.
        AndPermission.with(context)
                .permission(permission)
                .requestCode(requestCode)
                .callback(listener)
                .start();
    }

    //多个权限请求
    public static void requestPermission(Context context, int requestCode, String[] permissions, PermissionListener listener) {
        AndPermission.with(context)
                .permission(permissions)
                .requestCode(requestCode)
                .callback(listener)
                .start();
    }

    /**
     * 权限说明提示框（单/多个权限请求的通用展示）
     *
     * @param activity  调用权限的activity
     * @param rationale
     */
    public static void showRationaleDialog(Activity activity, final Rationale rationale) {
        // Uses the project's own AlertDialog widget with the shared rationale title and message
        // from resources; the paused request continues only when a button calls resume or cancel
        // on rationale.
        com.ry.common.utils.widget.AlertDialog dialog = new com.ry.common.utils.widget.AlertDialog(activity);
        dialog.setContentHeight(150);
        dialog.setTitleTx(activity.getString(R.string.permission_rationale_title));
        dialog.setContentTx(activity.getString(R.string.permission_rationale_msg));
        dialog.setLeftTx(activity.getString(R.string.permission_btn_cancel));
        dialog.setRightTx(activity.getString(R.string.permission_btn_resume));
        dialog.builder(false).show();
        // Left button: cancel stops the paused request instead of asking again.
        dialog.setLeftView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rationale.cancel();
            }
        });
        dialog.setRightView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rationale.resume();//再次请求
            }
        });

    }

    /**
     * 权限说明提示框（单/多个权限请求的通用展示）
     *
     * @param activity  调用权限的activity
     * @param rationale
     * @param title
     * @param message
     */
    public static void showRationaleDialog(Activity activity, final Rationale rationale, String title, String message) {
        // Same as the overload above, but the title and message come from the caller; only the
        // button texts are still taken from resources.
        com.ry.common.utils.widget.AlertDialog dialog = new com.ry.common.utils.widget.AlertDialog(activity);
        dialog.setContentHeight(150);
        dialog.setTitleTx(title);
        dialog.setContentTx(message);
        dialog.setLeftTx(activity.getString(R.string.permission_btn_cancel));
        dialog.setRightTx(activity.getString(R.string.permission_btn_resume));
        dialog.builder(false).show();
        dialog.setLeftView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rationale.cancel();
            }
        });
        dialog.setRightView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rationale.resume();//再次请求
            }
        });

    }

    /**
     * 系统默认样式提示回调框
     *
     * @param activity
     * @param rationale
     * @param title
     * @param msg
     */
    public static void showSystemRationaleDialog(Activity activity, final Rationale rationale, String title, String msg) {
        // Same contract with the library's system-styled dialog: the positive button resumes the
        // paused request and the negative one cancels it.
        com.yanzhenjie.alertdialog.AlertDialog.newBuilder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(activity.getString(R.string.permission_btn_resume), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.resume();
                    }
                })
                .setNegativeButton(activity.getString(R.string.permission_btn_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.cancel();
                    }
                }).show();
    }

    /**
     * 引导用户到设置界面开启权限
     *
     * @param activity           参数
     * @param requestCode        参数
     * @param title              弹框标题
     * @param msg                介绍这条权限有什么用的信息
     * @param onCancelClickListener
     */
    public static void showPermissionSettingDialog(Activity activity, int requestCode, String title, String msg, DialogInterface.OnClickListener onCancelClickListener) {
        // The library's settings dialog sends the user to the app's settings page under
        // requestCode; the caller's onActivityResult must therefore hand that code to the matching
        // ...PermActivityResult method. onCancelClickListener runs only on the negative button.
        AndPermission.defaultSettingDialog(activity, requestCode)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(activity.getString(R.string.permission_btn_settings))
                .setNegativeButton(activity.getString(R.string.permission_btn_cancel), onCancelClickListener)
                .show();
    }

    /**
     * Fragment form, for flows whose settings result should come back to the fragment rather than
     * to its activity.
     */
    public static void showPermissionSettingDialog(Fragment fragment, int requestCode, String title, String msg, DialogInterface.OnClickListener onCancelClickListener) {
        AndPermission.defaultSettingDialog(fragment, requestCode)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(fragment.getString(R.string.permission_btn_settings))
                .setNegativeButton(fragment.getString(R.string.permission_btn_cancel), onCancelClickListener)
                .show();
    }

    /**
     * 检查是否拥有CALL_PHONE权限，有则拨打电话
     */
    public static void checkCallPhonePermission(final Activity activity, final String phoneNum) {
        // Flow: granted and confirmed → ACTION_CALL; refused once → toast and dialer; refused for
        // good → settings dialog, whose return is handled by callPhonePermActivityResult.
        requestPermission(activity, ConstantUtil.PERMISSION_CODE.CALL_PHONE, Manifest.permission.CALL_PHONE, new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                Logger.i("onSucceed:grantPermissions=" + grantPermissions);
                if (AndPermission.hasPermission(activity, grantPermissions)) {//再次确认权限是否真正授予
                    Logger.i("onSucceed已真正授予权限:grantPermissions=" + grantPermissions);
                    // ACTION_CALL is started only when both the callback and the re-check agree,
                    // since it needs CALL_PHONE.
                    callPhone(activity, phoneNum);
                } else {
                    Logger.i("onSucceed未真正授予权限:grantPermissions=" + grantPermissions);
                    noCallPhonePermissionOpt(activity, phoneNum);
                }
            }

            // hasAlwaysDeniedPermission separates a permanent denial, which only the settings
            // screen can undo, from a one-off refusal.
            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                //权限被永久拒绝：引导用户到设置界面
                if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                    // Passes CALL_PHONE so the return from settings is routed to
                    // callPhonePermActivityResult. Cancelling still falls back to the dialer.
                    showPermissionSettingDialog(activity, ConstantUtil.PERMISSION_CODE.CALL_PHONE, activity.getString(R.string.p_callPhone_always_denied_title),
                            activity.getString(R.string.p_callPhone_always_denied_msg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    noCallPhonePermissionOpt(activity, phoneNum);
                                }
                            });
                } else {
                    // One-off refusal: toast and dialer, without the settings detour.
                    noCallPhonePermissionOpt(activity, phoneNum);
                }
            }
        });
    }

    public static void callPhone(Context context, String phoneNum) {
        // ACTION_CALL places the call without a confirmation step and needs CALL_PHONE granted;
        // every caller in this class reaches it only after a hasPermission check. Example:
        // phoneNum "123" gives the URI tel:123.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum)));
    }

    /**
     * 无拨打电话权限时的处理： 直接打开拨号盘
     *
     * @param context
     */
    public static void toPhoneDialPage(Context context, String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in and needs no permission,
        // which is why it serves as the fallback.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
    }

    /**
     * 无拨打电话权限时：提示用户并打开拨号界面
     *
     * @param context
     */
    public static void noCallPhonePermissionOpt(Context context, String phoneNum) {
        // The toast explains why the call was not placed directly; the dialer then lets the user
        // dial by hand.
        new ToastUtils(context).showLong(context.getString(R.string.p_callPhone_denied_toast));
        toPhoneDialPage(context, phoneNum);
    }

    //在发起打电话处的onActivityResult(requestCode, resultCode, data)中调用
    public static void callPhonePermActivityResult(Context context, int requestCode, String phoneNum) {
        // Any other requestCode is ignored, so this can be called unconditionally from
        // onActivityResult. Returning from settings carries no grant result, hence the fresh
        // hasPermission check.
        if (ConstantUtil.PERMISSION_CODE.CALL_PHONE == requestCode) {//从设置界面返回
            if (AndPermission.hasPermission(context, Manifest.permission.CALL_PHONE)) {
                callPhone(context, phoneNum);//权限已授予
            } else {//没获取到权限
                noCallPhonePermissionOpt(context, phoneNum);
            }
        }
    }

    //请求相机权限，授予后通过事件总线通知
    public static void checkCameraPermission(final Fragment fragment) {
        // The request runs against the host activity, so the fragment must be attached
        // (getActivity non-null), and it must be a CommonBaseFragment for the bus post.
        requestPermission(fragment.getActivity(), ConstantUtil.PERMISSION_CODE.CAMERA, Manifest.permission.CAMERA, new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                Logger.i("onSucceed:grantPermissions=" + grantPermissions);
                if (AndPermission.hasPermission(fragment.getActivity(), grantPermissions)) {//再次确认权限是否真正授予
                    // The message carries the permission, true and the fragment's class name, so a
                    // subscriber can tell which screen asked.
                    Logger.i("onSucceed已真正授予权限:grantPermissions=" + grantPermissions);
                    ((CommonBaseFragment) fragment).mAppBus.myPost(new PermissionMsgBean(Manifest.permission.CAMERA, true, fragment.getClass().getName()));
                } else {
                    Logger.i("onSucceed未真正授予权限:grantPermissions=" + grantPermissions);
                    // The callback reported a grant but the re-check did not confirm it: treated
                    // like a refusal, with a toast and no bus message.
                    noCameraPermissionOpt(fragment.getActivity());
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                //权限被永久拒绝：引导用户到设置界面
                if (AndPermission.hasAlwaysDeniedPermission(fragment, deniedPermissions)) {
                    // The dialog is created from the fragment so the settings result returns to it
                    // under CAMERA. Forward that result to cameraPermActivityResult(Fragment).
                    showPermissionSettingDialog(fragment, ConstantUtil.PERMISSION_CODE.CAMERA, fragment.getString(R.string.p_camera_always_denied_title),
                            fragment.getString(R.string.p_camera_always_denied_msg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    noCameraPermissionOpt(fragment.getActivity());
                                }
                            });
                } else {
                    noCameraPermissionOpt(fragment.getActivity());
                }
            }
        });
    }

    public static void checkCameraPermission(final Activity activity) {
        // Activity form of the camera check; the activity must be a CommonBaseActivity for the bus
        // post, and its onActivityResult should pass CAMERA results to
        // cameraPermActivityResult(Activity).
        requestPermission(activity, ConstantUtil.PERMISSION_CODE.CAMERA, Manifest.permission.CAMERA, new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                Logger.i("onSucceed:grantPermissions=" + grantPermissions);
                if (AndPermission.hasPermission(activity, grantPermissions)) {//再次确认权限是否真正授予
                    Logger.i("onSucceed已真正授予权限:grantPermissions=" + grantPermissions);
                    ((CommonBaseActivity) activity).mAppBus.myPost(new PermissionMsgBean(Manifest.permission.CAMERA, true, activity.getClass().getName()));
                } else {
                    Logger.i("onSucceed未真正授予权限:grantPermissions=" + grantPermissions);
                    noCameraPermissionOpt(activity);
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                //权限被永久拒绝：引导用户到设置界面
                if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                    // The dialog is built from the activity, so the settings result returns to the
                    // activity's onActivityResult under CAMERA.
                    showPermissionSettingDialog(activity, ConstantUtil.PERMISSION_CODE.CAMERA, activity.getString(R.string.p_camera_always_denied_title),
                            activity.getString(R.string.p_camera_always_denied_msg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    noCameraPermissionOpt(activity);
                                }
                            });
                } else {
                    noCameraPermissionOpt(activity);
                }
            }
        });
    }


    /**
     * 无相机权限时提示用户
     *
     * @param context
     */
    public static void noCameraPermissionOpt(Context context) {
        // Toast only: no failure message is posted, so camera subscribers hear only about grants.
        new ToastUtils(context).showLong(context.getString(R.string.p_camera_denied_toast));
    }

    /**
     * Only code CAMERA is handled. A grant made in settings is posted exactly like a grant from the
     * prompt.
     */
    public static void cameraPermActivityResult(Fragment fragment, int requestCode) {
        if (ConstantUtil.PERMISSION_CODE.CAMERA == requestCode) {//从设置界面返回
            // fragment.getActivity() must be non-null here, i.e. the fragment must still be
            // attached when the settings result arrives.
            if (AndPermission.hasPermission(fragment.getActivity(), Manifest.permission.CAMERA)) {
                ((CommonBaseFragment) fragment).mAppBus.myPost(new PermissionMsgBean(Manifest.permission.CAMERA, true, fragment.getClass().getName()));
            } else {//没获取到权限
                noCameraPermissionOpt(fragment.getActivity());
            }
        }
    }

    /**
     * Activity counterpart of the fragment version above; same rules, posting on the
     * CommonBaseActivity's bus.
     */
    public static void cameraPermActivityResult(Activity activity, int requestCode) {
        if (ConstantUtil.PERMISSION_CODE.CAMERA == requestCode) {//从设置界面返回
            if (AndPermission.hasPermission(activity, Manifest.permission.CAMERA)) {
                ((CommonBaseActivity) activity).mAppBus.myPost(new PermissionMsgBean(Manifest.permission.CAMERA, true, activity.getClass().getName()));
            } else {//没获取到权限
                noCameraPermissionOpt(activity);
            }
        }
    }

    /**
     * Code WRITE_EXTERNAL_STORAGE pairs with writeStoragePermActivityResult. Only WRITE_EXTERNAL_STORAGE is
     * requested, and the bus message names only that permission.
     */
    public static void checkWriteStoragePermission(final Activity activity) {
        requestPermission(activity, ConstantUtil.PERMISSION_CODE.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                Logger.i("onSucceed:grantPermissions=" + grantPermissions);
                if (AndPermission.hasPermission(activity, grantPermissions)) {//再次确认权限是否真正授予
                    Logger.i("onSucceed已真正授予权限:grantPermissions=" + grantPermissions);
                    ((CommonBaseActivity) activity).mAppBus.myPost(new PermissionMsgBean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true, activity.getClass().getName()));
                } else {
                    Logger.i("onSucceed未真正授予权限:grantPermissions=" + grantPermissions);
                    // A callback grant that fails the re-check ends like a refusal: a toast and no
                    // bus message.
                    noWriteStoragePermissionOpt(activity);
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                //权限被永久拒绝：引导用户到设置界面
                if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                    // The WRITE_EXTERNAL_STORAGE code routes the settings return to
                    // writeStoragePermActivityResult, not to storagePermActivityResult.
                    showPermissionSettingDialog(activity, ConstantUtil.PERMISSION_CODE.WRITE_EXTERNAL_STORAGE, activity.getString(R.string.p_storage_always_denied_title),
                            activity.getString(R.string.p_storage_always_denied_msg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    noWriteStoragePermissionOpt(activity);
                                }
                            });
                } else {
                    noWriteStoragePermissionOpt(activity);
                }
            }
        });
    }

    public static void noWriteStoragePermissionOpt(Context context) {
        // Toast only, no bus message; compare noStoragePermissionsOpt, which also posts a false
        // result.
        new ToastUtils(context).showLong(context.getString(R.string.p_storage_denied_toast));
    }

    public static void writeStoragePermActivityResult(Activity activity, int requestCode) {
        // Ignores other codes and re-checks only WRITE_EXTERNAL_STORAGE, matching what
        // checkWriteStoragePermission asked for.
        if (ConstantUtil.PERMISSION_CODE.WRITE_EXTERNAL_STORAGE == requestCode) {//从设置界面返回
            if (AndPermission.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ((CommonBaseActivity) activity).mAppBus.myPost(new PermissionMsgBean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true, activity.getClass().getName()));
            } else {//没获取到权限
                noWriteStoragePermissionOpt(activity);
            }
        }
    }


    //请求存储权限组，结果通过事件总线回传
    public static void checkStoragePermission(final Activity activity) {
        // Asks for both storage permissions in one request under STORAGE. Unlike the other checks,
        // a refusal also reaches the bus, as a false message sent by noStoragePermissionsOpt,
        // while a confirmed grant posts the whole group with true.
        requestPermission(activity, ConstantUtil.PERMISSION_CODE.STORAGE, PermissionUtil.storagePermissionGroup, new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                Logger.i("onSucceed:grantPermissions=" + grantPermissions);
                if (AndPermission.hasPermission(activity, grantPermissions)) {//再次确认权限是否真正授予
                    Logger.i("onSucceed已真正授予权限:grantPermissions=" + grantPermissions);
                    ((CommonBaseActivity) activity).mAppBus.myPost(new PermissionMsgBean(PermissionUtil.storagePermissionGroup, true, activity.getClass().getName()));
                } else {
                    Logger.i("onSucceed未真正授予权限:grantPermissions=" + grantPermissions);
                    noStoragePermissionsOpt(activity);
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                //权限被永久拒绝：引导用户到设置界面
                if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                    // The STORAGE code routes the settings return to storagePermActivityResult.
                    showPermissionSettingDialog(activity, ConstantUtil.PERMISSION_CODE.STORAGE, activity.getString(R.string.p_storage_always_denied_title),
                            activity.getString(R.string.p_storage_always_denied_msg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    noStoragePermissionsOpt(activity);
                                }
                            });
                } else {
                    noStoragePermissionsOpt(activity);
                }
            }
        });
    }

    public static void noStoragePermissionsOpt(Activity activity) {
        // Posts the whole group with false, so a subscriber waiting on storage learns of the
        // refusal too; the activity must be a CommonBaseActivity.
        new ToastUtils(activity).showLong(activity.getString(R.string.p_storage_denied_toast));
        ((CommonBaseActivity) activity).mAppBus.myPost(new PermissionMsgBean(PermissionUtil.storagePermissionGroup, false, activity.getClass().getName()));
    }

    public static void storagePermActivityResult(Activity activity, int requestCode) {
        if (ConstantUtil.PERMISSION_CODE.STORAGE == requestCode) {//从设置界面返回
            // Indexes 0 and 1 rely on storagePermissionGroup holding exactly its read and write
            // entries; both must be granted for the true message.
            if (AndPermission.hasPermission(activity, PermissionUtil.storagePermissionGroup[0], PermissionUtil.storagePermissionGroup[1])) {
                ((CommonBaseActivity) activity).mAppBus.myPost(new PermissionMsgBean(PermissionUtil.storagePermissionGroup, true, activity.getClass().getName()));
            } else {//没获取到权限
                noStoragePermissionsOpt(activity);
            }
        }
    }

    /**
     * 将字符串数组以";"拼接成一个字符串
     *
     * @param strings
     * @return
     */
    public static String array2String(String[] strings) {
        // Every element is followed by ";", including the last: {"a","b"} gives "a;b;". Null or
        // empty input gives "", and a null element is appended as "null".
        StringBuffer sb = new StringBuffer();
        if (null != strings && strings.length > 0) {
            for (String temp : strings) {
                sb.append(temp).append(";");
            }
        }
        return sb.toString();
    }
}
