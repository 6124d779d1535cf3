package layout.bus;

import java.util.Set;

/**
 * Routes the elements whose descriptors carry one of the chosen ids.
 */
class IdSelectionModule {
   k.p.l filter(Set selectedIds, k.A.J_2 descriptors) {
      // Each call makes a new filter bound to this module, these ids and these descriptors.
      return new SelectedIdFilter(this, selectedIds, descriptors);
   }
}
