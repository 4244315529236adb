// Stand-in for the kotlin-android-extensions synthetic views of layout activity_card_activate
// (the compiler plugin does not run in this build): the views CardActivateActivity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_card_activate

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lorrilio.lifes.talvolix.R

val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.tv_go: TextView get() = findViewById(R.id.tv_go)
val Activity.btn_confirm: Button get() = findViewById(R.id.btn_confirm)
val Activity.et_code: EditText get() = findViewById(R.id.et_code)
val Activity.tv_shop: TextView get() = findViewById(R.id.tv_shop)
val Activity.tv_phone: TextView get() = findViewById(R.id.tv_phone)
