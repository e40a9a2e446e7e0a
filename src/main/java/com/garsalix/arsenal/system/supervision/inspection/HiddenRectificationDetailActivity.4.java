package com.garsalix.arsenal.system.supervision.inspection;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.garsalix.arsenal.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;

/**
 * Screen that receives reviewer and photo results and stores each one in the private preferences
 * file "HiddenRectificationDetailActivity" under a key per slot. Every result is written there
 * before the screen is updated, so the stored value stays even if a later display step fails.
 */
public class HiddenRectificationDetailActivity extends TwoBaseAty {

    /**
     * These fields stay null until ButterKnife binds them. Binding must happen before any result
     * is delivered to onActivityResult.
     */
    @BindView(R.id.img_takephoto)
    ImageView img_takephoto;
    @BindView(R.id.img_takephoto1)
    ImageView img_takephoto1;
    @BindView(R.id.img_takephoto2)
    ImageView img_takephoto2;
    @BindView(R.id.img_takephotosub6)
    ImageView img_takephotosub6;
    @BindView(R.id.img_takephotosub7)
    ImageView img_takephotosub7;
    @BindView(R.id.img_takephotosub8)
    ImageView img_takephotosub8;
    @BindView(R.id.img_takephotosub9)
    ImageView img_takephotosub9;
    @BindView(R.id.img_takephotosub10)
    ImageView img_takephotosub10;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_check2)
    TextView tv_check2;
    @BindView(R.id.tv_check3)
    TextView tv_check3;
    @BindView(R.id.tv_check4)
    TextView tv_check4;
    @BindView(R.id.tv_check5)
    TextView tv_check5;
    @BindView(R.id.tv_check6)
    TextView tv_check6;

    @BindView(R.id.tv_zheng)
    TextView tv_zheng;
    @BindView(R.id.tv_zheng2)
    TextView tv_zheng2;
    @BindView(R.id.tv_zheng3)
    TextView tv_zheng3;
    @BindView(R.id.tv_zheng4)
    TextView tv_zheng4;
    @BindView(R.id.tv_zheng5)
    TextView tv_zheng5;
    @BindView(R.id.tv_zheng6)
    TextView tv_zheng6;
    @BindView(R.id.tv_zhengsub4)
    TextView tv_zhengsub4;
    @BindView(R.id.tv_zhengsub5)
    TextView tv_zhengsub5;
    @BindView(R.id.tv_zhengsub6)
    TextView tv_zhengsub6;
    @BindView(R.id.tv_zhengsub7)
    TextView tv_zhengsub7;
    @BindView(R.id.tv_zhengsub8)
    TextView tv_zhengsub8;

    /**
     * Row holding the third to fifth check photo slots. It is made visible by requests 4, 5 and 6,
     * so it appears once the third check photo is uploaded.
     */
    @BindView(R.id.le_takephoto)
    LinearLayout le_takephoto;
    @BindView(R.id.img_takephoto3)
    ImageView img_takephoto3;
    @BindView(R.id.img_takephoto4)
    ImageView img_takephoto4;
    @BindView(R.id.img_takephoto5)
    ImageView img_takephoto5;


    /**
     * Row holding the third to fifth rectification photo slots. Requests 9, 10 and 11 make it
     * visible, mirroring le_takephoto.
     */
    @BindView(R.id.le_takephoto1)
    LinearLayout le_takephoto1;
    @BindView(R.id.img_takephoto6)
    ImageView img_takephoto6;
    @BindView(R.id.img_takephoto7)
    ImageView img_takephoto7;
    @BindView(R.id.img_takephoto8)
    ImageView img_takephoto8;

    @BindView(R.id.img_takephoto9)
    ImageView img_takephoto9;
    @BindView(R.id.img_takephoto10)
    ImageView img_takephoto10;
    @BindView(R.id.img_takephoto11)
    ImageView img_takephoto11;

    /**
     * Panel that shows the chosen reviewer. Requests 0 and 1 switch it on in place of tv_vision10.
     */
    @BindView(R.id.re_parent)
    RelativeLayout re_parent;

    @BindView(R.id.tv_vision10)
    TextView tv_vision10;

    @BindView(R.id.tv_vision11)
    TextView tv_vision11;
    /**
     * Request codes form three chains of five slots. Requests 2 to 6 store under photoUrl and
     * photoUrl1..4, requests 7 to 11 under rphotoUrl..rphotoUrl4, and requests 12 to 16 under
     * tphotoUrl..tphotoUrl4. Any other request code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result codes 1 (success) and 2 (upload failed) are handled. RESULT_CANCELED (0) and
        // RESULT_OK (-1) fall through every branch and change nothing.
        super.onActivityResult(requestCode, resultCode, data);

        // 0 and 1: reviewer chosen; 2-16: photo uploaded for the matching slot
        if(requestCode == 0){
            // Requests 0 and 1 behave the same and write the same scUserId and scUserName keys.
            // Whichever reviewer was picked last overwrites the earlier one.
            if(resultCode == 1){
                if (data == null)return;
                String userId = data.getStringExtra("userId");
                String userName = data.getStringExtra("userName");

                tv_vision10.setVisibility(View.GONE);
                re_parent.setVisibility(View.VISIBLE);


                // String concatenation turns a missing userName extra into the literal text
                // "null".
                tv_vision11.setText("审核人："+userName);

                // getSharedPreferences returns the same file for the same name. All branches here
                // share one store, and the keys must stay distinct per slot.
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("scUserId",userId);
                ed.putString("scUserName",userName);
                // commit writes to disk synchronously on the UI thread, and its boolean result is
                // not checked.
                ed.commit();
            }
        }else if(requestCode == 1){
            if(resultCode == 1){
                if (data == null)return;
                String userId = data.getStringExtra("userId");
                String userName = data.getStringExtra("userName");

                tv_vision10.setVisibility(View.GONE);
                re_parent.setVisibility(View.VISIBLE);

                tv_vision11.setText("审核人："+userName);

                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("scUserId",userId);
                ed.putString("scUserName",userName);
                ed.commit();
            }
        }else if(requestCode == 2){
            if(resultCode == 1){
                if (data == null)return;
                // "localurl" holds the on-device file used for display, while "url" holds the
                // uploaded address. Both are stored side by side under the slot's keys.
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                // An empty or absent url means no upload address came back. The method returns
                // before anything is saved, so the slot keeps its earlier stored value and
                // picture.
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("photoUrl",url);
                ed.putString("localurl",localpath);
                ed.commit();

                // The local path is kept on the view itself as its content description, next to
                // the copy in preferences.
                img_takephoto.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);

                img_takephoto.setImageBitmap(bitmap);
                // Each upload turns its own label into the delete action. It then reveals the next
                // slot with the placeholder image and a "检查照片" label, for example request 2 fills
                // img_takephoto and opens img_takephoto1. This way only one empty slot is offered
                // at a time.
                tv_check.setText("删除");
                img_takephoto1.setVisibility(View.VISIBLE);
                img_takephoto1.setImageResource(2131624042);
                tv_check2.setVisibility(View.VISIBLE);
                tv_check2.setText("检查照片");

            }else if(resultCode == 2){
                // The failure toast appears only when the failure result carries no Intent. A
                // result code of 2 with data attached leaves the screen unchanged.
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 3){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                // Slot n in the check chain uses the key suffix n, with the first slot having no
                // suffix. So request 3 writes photoUrl1 and localurl1.
                ed.putString("photoUrl1",url);
                ed.putString("localurl1",localpath);
                ed.commit();

                img_takephoto1.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto1.setImageBitmap(bitmap);
                tv_check2.setText("删除");
                img_takephoto2.setVisibility(View.VISIBLE);
                img_takephoto2.setImageResource(2131624042);
                tv_check3.setVisibility(View.VISIBLE);
                tv_check3.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 4){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                // From the third check photo on, le_takephoto must be visible before its child
                // slots are filled. Otherwise the revealed slots stay hidden inside a gone parent.
                ed.putString("photoUrl2",url);
                ed.putString("localurl2",localpath);
                ed.commit();

                le_takephoto.setVisibility(View.VISIBLE);
                img_takephoto2.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto2.setImageBitmap(bitmap);
                tv_check3.setText("删除");
                img_takephoto3.setVisibility(View.VISIBLE);
                img_takephoto3.setImageResource(2131624042);
                tv_check4.setVisibility(View.VISIBLE);
                tv_check4.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 5){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("photoUrl3",url);
                ed.putString("localurl3",localpath);
                ed.commit();
                le_takephoto.setVisibility(View.VISIBLE);
                img_takephoto3.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto3.setImageBitmap(bitmap);
                tv_check4.setText("删除");
                img_takephoto4.setVisibility(View.VISIBLE);
                img_takephoto4.setImageResource(2131624042);
                tv_check5.setVisibility(View.VISIBLE);
                tv_check5.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 6){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("photoUrl4",url);
                ed.putString("localurl4",localpath);
                ed.commit();
                le_takephoto.setVisibility(View.VISIBLE);
                img_takephoto4.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto4.setImageBitmap(bitmap);
                tv_check5.setText("删除");
                img_takephoto5.setVisibility(View.VISIBLE);
                img_takephoto5.setImageResource(2131624042);
                tv_check6.setVisibility(View.VISIBLE);
                tv_check6.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 7){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                // The rectification chain uses an "r" key prefix so it never overwrites the check
                // chain's photoUrl keys stored in the same file.
                ed.putString("rphotoUrl",url);
                ed.putString("rlocalurl",localpath);
                ed.commit();

                img_takephoto6.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto6.setImageBitmap(bitmap);
                tv_zheng.setText("删除");
                img_takephoto7.setVisibility(View.VISIBLE);
                img_takephoto7.setImageResource(2131624042);
                tv_zheng2.setVisibility(View.VISIBLE);
                tv_zheng2.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 8){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("rphotoUrl1",url);
                ed.putString("rlocalurl1",localpath);
                ed.commit();

                img_takephoto7.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto7.setImageBitmap(bitmap);
                tv_zheng2.setText("删除");
                img_takephoto8.setVisibility(View.VISIBLE);
                img_takephoto8.setImageResource(2131624042);
                tv_zheng3.setVisibility(View.VISIBLE);
                tv_zheng3.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 9){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("rphotoUrl2",url);
                ed.putString("rlocalurl2",localpath);
                ed.commit();
                // Like request 4, the third rectification upload opens the le_takephoto1 row that
                // holds img_takephoto8 to img_takephoto10.
                le_takephoto1.setVisibility(View.VISIBLE);
                img_takephoto8.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto8.setImageBitmap(bitmap);
                tv_zheng3.setText("删除");
                img_takephoto9.setVisibility(View.VISIBLE);
                img_takephoto9.setImageResource(2131624042);
                tv_zheng4.setVisibility(View.VISIBLE);
                tv_zheng4.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 10){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("rphotoUrl3",url);
                ed.putString("rlocalurl3",localpath);
                ed.commit();
                le_takephoto1.setVisibility(View.VISIBLE);
                img_takephoto9.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto9.setImageBitmap(bitmap);
                tv_zheng4.setText("删除");
                img_takephoto10.setVisibility(View.VISIBLE);
                img_takephoto10.setImageResource(2131624042);
                tv_zheng5.setVisibility(View.VISIBLE);
                tv_zheng5.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 11){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("rphotoUrl4",url);
                ed.putString("rlocalurl4",localpath);
                ed.commit();
                le_takephoto1.setVisibility(View.VISIBLE);
                img_takephoto10.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto10.setImageBitmap(bitmap);
                tv_zheng5.setText("删除");
                img_takephoto11.setVisibility(View.VISIBLE);
                img_takephoto11.setImageResource(2131624042);
                tv_zheng6.setVisibility(View.VISIBLE);
                tv_zheng6.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 12){
            if(resultCode == 1){
            if (data == null)return;
            String localpath = data.getStringExtra("localurl");
            String url = data.getStringExtra("url");
            if(TextUtils.isEmpty(url))return;
            SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
            SharedPreferences.Editor ed = mSpf.edit();
            // The third chain uses a "t" key prefix with the same numbering, so it never
            // overwrites the check or rectification keys.
            ed.putString("tphotoUrl",url);
            ed.putString("tlocalurl",localpath);
            ed.commit();
            img_takephotosub6.setContentDescription(localpath);
            Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
            img_takephotosub6.setImageBitmap(bitmap);
            // Slots in this chain do not open a following slot. Only this slot's own label is made
            // visible and switched to delete, because each sub slot is reached separately.
            tv_zhengsub4.setVisibility(View.VISIBLE);
            tv_zhengsub4.setText("删除");
            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 13){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("tphotoUrl1",url);
                ed.putString("tlocalurl1",localpath);
                ed.commit();
                img_takephotosub7.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephotosub7.setImageBitmap(bitmap);
                tv_zhengsub5.setVisibility(View.VISIBLE);
                tv_zhengsub5.setText("删除");
            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 14){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("tphotoUrl2",url);
                ed.putString("tlocalurl2",localpath);
                ed.commit();
                img_takephotosub8.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephotosub8.setImageBitmap(bitmap);
                tv_zhengsub6.setVisibility(View.VISIBLE);
                tv_zhengsub6.setText("删除");
            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 15){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("tphotoUrl3",url);
                ed.putString("tlocalurl3",localpath);
                ed.commit();
                img_takephotosub9.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephotosub9.setImageBitmap(bitmap);
                tv_zhengsub7.setVisibility(View.VISIBLE);
                tv_zhengsub7.setText("删除");
            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 16){
            if(resultCode == 1){
                // Request 16 is the last slot of the third chain and, like the others in it,
                // reveals nothing further.
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("tphotoUrl4",url);
                ed.putString("tlocalurl4",localpath);
                ed.commit();
                img_takephotosub10.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephotosub10.setImageBitmap(bitmap);
                tv_zhengsub8.setVisibility(View.VISIBLE);
                tv_zhengsub8.setText("删除");
            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }
    }


}
