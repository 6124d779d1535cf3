/*
 * Holds a mutable traversal configuration built in a chained style. The constructor fixes the
 * leaves flag, the reverse-relation-itself flag and the allowed branch types. Chained calls then
 * add relation types to follow in each direction and switch on the two name adjustments. The
 * package-private getters let the collecting code read the settings, so all chained calls should
 * happen before the instance is passed there.
 */
package com.jetbrains.django.model.fieldsAsArguments.fieldReferencesObtainer;

import com.jetbrains.django.model.relationalKeys.DjangoRelationType;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Describes which relation types may be followed (directly or in reverse) and which branches
 * are allowed when collecting field references, plus how the resulting names are adjusted.
 */
public final class FieldReferencesDirections {

  /**
   * ALL_RELATIONS holds every enum constant. ALL_EXCEPT_MANY_TO_MANY names ONE_TO_ONE and
   * ONE_TO_MANY explicitly, so an added enum constant would not appear in it.
   */
  public static final DjangoRelationType @NotNull [] ALL_RELATIONS = DjangoRelationType.values();
  public static final DjangoRelationType @NotNull [] ALL_EXCEPT_MANY_TO_MANY = new DjangoRelationType[] {
    DjangoRelationType.ONE_TO_ONE, DjangoRelationType.ONE_TO_MANY
  };

  private final boolean myAllowLeaves;
  @NotNull
  private final Set<DjangoRelationType> myBranchesToAllow = EnumSet.noneOf(DjangoRelationType.class);

  @NotNull
  private final Set<DjangoRelationType> myDirectRelationsToFollow = EnumSet.noneOf(DjangoRelationType.class);
  @NotNull
  private final Set<DjangoRelationType> myReverseRelationsToFollow = EnumSet.noneOf(DjangoRelationType.class);

  private boolean myRemoveSetsFromReverse = false;
  private boolean myRemoveIdPostfix = false;

  private final boolean myAllowReverseRelationItself;

  public FieldReferencesDirections(boolean allowLeaves,
                                   boolean allowReverseRelationItself,
                                   DjangoRelationType @NotNull ... branchesToAllow) {
    myAllowLeaves = allowLeaves;
    myAllowReverseRelationItself = allowReverseRelationItself;
    // An empty varargs call leaves this set empty.
    myBranchesToAllow.addAll(Arrays.asList(branchesToAllow));
  }

  public FieldReferencesDirections(boolean allowLeaves,
                                   DjangoRelationType @NotNull ... branchesToAllow) {
    // This shorter constructor always passes true for allowReverseRelationItself.
    this(allowLeaves, true, branchesToAllow);
  }

  @NotNull
  public FieldReferencesDirections followDirectRelations(DjangoRelationType @NotNull ... directRelations) {
    // Calls accumulate and nothing removes entries. Calling followDirectRelations(ONE_TO_ONE) and
    // then followDirectRelations(ONE_TO_MANY) leaves both in the set.
    myDirectRelationsToFollow.addAll(Arrays.asList(directRelations));
    return this;
  }

  @NotNull
  public FieldReferencesDirections followReverseRelations(DjangoRelationType @NotNull ... reverseRelations) {
    myReverseRelationsToFollow.addAll(Arrays.asList(reverseRelations));
    return this;
  }

  @NotNull
  public FieldReferencesDirections withRemovingSetsFromReverse() {
    // This flag and the id-postfix flag are one-way: once set to true, nothing in this class
    // clears them.
    myRemoveSetsFromReverse = true;
    return this;
  }

  @NotNull
  public FieldReferencesDirections withRemovingIdPostfix() {
    myRemoveIdPostfix = true;
    return this;
  }

  @NotNull
  Set<DjangoRelationType> getDirectRelationsToFollow() {
    // unmodifiableSet returns a live read-only view, so relations added after this call still
    // appear in the returned set.
    return Collections.unmodifiableSet(myDirectRelationsToFollow);
  }

  @NotNull
  Set<DjangoRelationType> getReverseRelationsToFollow() {
    return Collections.unmodifiableSet(myReverseRelationsToFollow);
  }

  @NotNull
  public Set<DjangoRelationType> getBranchesToAllow() {
    return Collections.unmodifiableSet(myBranchesToAllow);
  }

  boolean isAllowLeaves() {
    return myAllowLeaves;
  }

  boolean isRemoveSetsFromReverse() {
    return myRemoveSetsFromReverse;
  }

  public boolean isRemoveIdPostfix() {
    return myRemoveIdPostfix;
  }

  boolean isAllowReverseRelationItself() {
    return myAllowReverseRelationItself;
  }
}
