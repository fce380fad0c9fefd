package logbookbinding;

import android.view.View;

import androidx.annotation.NonNull;
import basebinding.PlainBinding;
import com.google.android.material.chip.Chip;
import com.melbevan.weldevex.R;

/**
 * Data binding for res/layout/item_filter_chip.xml, built by its module's mapper: the chip. It binds
 * no variables.
 */
public class ItemFilterChipBinding extends PlainBinding {
  @NonNull
  public final Chip chip;

  public ItemFilterChipBinding(@NonNull View root) {
    super(root);
    chip = root.findViewById(R.id.chip);
  }
}
