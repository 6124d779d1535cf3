/*
 * Filter that looks up each object's kv descriptor in the map and accepts the object when the
 * descriptor's k() value is in the selected id set.
 */
package layout.bus;

import java.util.Set;

import k.a.r.kv;

class SelectedIdFilter extends k.p.l {
    private final IdSelectionModule owner;
    private final Set selectedIds;
    private final k.A.J_2 descriptorMap;

    SelectedIdFilter(IdSelectionModule owner, Set selectedIds, k.A.J_2 descriptorMap) {
        this.owner = owner;
        this.selectedIds = selectedIds;
        this.descriptorMap = descriptorMap;
    }

    public boolean getBool(Object object) {
        kv descriptor = (kv) descriptorMap.get(object);
        // An object without a descriptor yields null here, and the k() call then throws
        // NullPointerException.
        return selectedIds.contains(descriptor.k());
    }
}
