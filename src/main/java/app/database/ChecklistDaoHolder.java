/*
 * Holds five untyped slots whose contents depend on which constructor built the object. Built from
 * a drawable callback, it prepares two maps, a pair, the ".ttf" extension and the view's
 * AssetManager. Built from a ChecklistDatabase, it keeps the database together with an inserter
 * and two shared statements, which DatabaseCallable and UpdateCallable cast back out. Built from a
 * ComponentRegistry, it copies the registry's five collections into new mutable lists, which
 * addPair and addPairForType then extend.
 */
package app.database;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;
import com.melbevan.weldevex.lib.database.ChecklistDatabase;

import java.util.HashMap;
import java.util.List;

import coil.fetch.Fetcher;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import app.datasource.FleetEntityInserter;
import app.datasource.FleetQueryStatement;
import app.mapping2.MultiTypeMapper;
import app.registry.ComponentRegistry;
import app.telemetry.bridge.Logger2;
import util.WarningLogger;

public final class ChecklistDaoHolder {
  public final Object mappings;
  public final Object fontExtension;
  public final Object filterList;
  public final Object entries;
  public final Object pairList;

  public ChecklistDaoHolder(
    Drawable.Callback callback) {
    this.pairList = new MutablePair();
    this.filterList = new HashMap();
    this.mappings = new HashMap();
    this.fontExtension = ".ttf";
    // Without a View there is no Context through which to reach the assets, so entries stays null
    // and a warning is logged.
    if(!(callback instanceof View)) {
      WarningLogger.warning("LottieDrawable must be inside of a view for images to work.");
      this.entries = null;
    } else {
      this.entries = ((View)callback).getContext().getAssets();
    }
  }

  public ChecklistDaoHolder(ChecklistDatabase checklistdatabase) {
    this.mappings = new Logger2(20);
    // pairList holds the database; callers cast it to RoomDatabase to run their transactions.
    this.pairList = checklistdatabase;
    this.filterList = new FleetEntityInserter(this, checklistdatabase, 1);
    this.entries = new FleetQueryStatement(checklistdatabase, 2);
    this.fontExtension = new FleetQueryStatement(checklistdatabase, 3);
  }

  public ChecklistDaoHolder(ComponentRegistry componentregistry) {
    // toMutableList makes new lists, so pairs added here leave the registry's own lists unchanged.
    this.pairList = CollectionsKt.toMutableList(componentregistry.pairList);
    this.filterList = CollectionsKt.toMutableList(componentregistry.filterList);
    this.mappings = CollectionsKt.toMutableList(componentregistry.mappings);
    this.entries = CollectionsKt.toMutableList(componentregistry.entries);
    this.fontExtension = CollectionsKt.toMutableList(componentregistry.fontExtension);
  }

  /**
   * Only the ComponentRegistry constructor puts a List in entries, so an object built that way is
   * required; each call appends one (factory, class) pair.
   */
  public void addPair(Fetcher.Factory component, Class class_) {
    ((List)this.entries).add(TuplesKt.to(component, class_));
  }

  /**
   * Like addPair, this needs filterList to be a List, which only the ComponentRegistry constructor
   * provides.
   */
  public void addPairForType(MultiTypeMapper multitypemapper, Class class_) {
    ((List)this.filterList).add(TuplesKt.to(multitypemapper, class_));
  }
}
