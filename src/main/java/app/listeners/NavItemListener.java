/*
 * Handles a navigation view item selection by passing the NavController, the close-on-selection
 * flag, the NavigationView itself and the item to a NavigationUI helper, and returns that helper's
 * result as whether the selection was handled.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

public final class NavItemListener implements NavigationView.OnNavigationItemSelectedListener {
  public final NavController navController;
  public final boolean closeOnSelection;
  public final NavigationView navigationView;

  public NavItemListener(NavigationView navigationView, NavController navController,
                         boolean closeOnSelection) {
    this.navController = navController;
    this.closeOnSelection = closeOnSelection;
    this.navigationView = navigationView;
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    return NavigationUI.e(navController, closeOnSelection, navigationView, item);
  }

}
