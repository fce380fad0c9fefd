package vehiclesearchbinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import basebinding.PlainBinding;
import com.melbevan.weldevex.R;

/** Data binding of res/layout/fragment_vehicle_search.xml: the results list and the VIN field. */
public abstract class FragmentVehicleSearchBinding extends PlainBinding {
  @NonNull
  public final RecyclerView resultsCarousel;

  @NonNull
  public final EditText vinEditText;

  protected FragmentVehicleSearchBinding(@NonNull View root) {
    super(root);
    resultsCarousel = root.findViewById(R.id.results_carousel);
    vinEditText = root.findViewById(R.id.vin_edit_text);
  }
}
