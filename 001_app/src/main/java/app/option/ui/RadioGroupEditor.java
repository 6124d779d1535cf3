/*
 * Option editor that shows a fixed list of choices as radio buttons in one ButtonGroup, plus a
 * hidden button that stands for the null state. init reads the alignment and button factory from
 * the source, falling back to vertical layout and a DefaultButtonFactory. It then builds one
 * button per choice, lays the buttons out, and copies the enabled state, null state and value from
 * the source. setValue maps a value to a button through ChoiceModel and fires a vetoable change
 * before the value change.
 */
package app.option.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.beans.PropertyVetoException;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

class RadioGroupEditor extends OptionEditor {
   public static final String ALIGNMENT_KEY = "JRadioButtonGroupEditor.alignment";
   public static final String BUTTON_FACTORY_KEY = "JRadioButtonGroupEditor.buttonFactory";
   public static final String ALIGNMENT_NAME = "alignment";
   public static final String FACTORY_NAME = "factory";
   /**
    * HORIZONTAL and VERTICAL are built from the same argument, so they can be told apart only by
    * identity.
    */
   public static final AlignmentValue HORIZONTAL = new AlignmentValue(null);
   public static final AlignmentValue VERTICAL = new AlignmentValue(null);
   private ChoiceModel optionModel;
   private int selectedIndex;
   private JRadioButton[] buttons;
   private JRadioButton nullButton;
   private AlignmentValue layoutType;
   private ButtonFactory buttonFactory;
   private JPanel panel;
   static Class typeClass;

   public RadioGroupEditor(OptionSource source, PropertyEnv env) {
      super(source);
      // When the source also implements ItemsProvider, its items become the choices. Any other
      // source gets an editor with no buttons.
      if (source instanceof ItemsProvider) {
         this.init(source, env, ((ItemsProvider)source).getItems());
         if (OptionSource.flowState == 0) {
            return;
         }
      }

      this.init(source, env, (Object[])null);
   }

   public RadioGroupEditor(OptionSource source, PropertyEnv env, Object[] choices) {
      super(source);
      this.init(source, env, choices);
   }

   private void init(OptionSource source, PropertyEnv env, Object[] choices) {
      boolean flagged = OptionSource.flowState != 0;
      Object alignment = source.getProperty(ALIGNMENT_KEY);
      // A property of the wrong type is treated as missing, and vertical layout is used.
      if (alignment != null && alignment instanceof AlignmentValue) {
         this.layoutType = (AlignmentValue)alignment;
         if (flagged) {
            this.layoutType = VERTICAL;
         }
      } else {
         this.layoutType = VERTICAL;
      }

      Object factory = source.getProperty(BUTTON_FACTORY_KEY);
      if (factory != null && factory instanceof ButtonFactory) {
         this.buttonFactory = (ButtonFactory)factory;
         if (flagged) {
            this.buttonFactory = new DefaultButtonFactory(this, env);
         }
      } else {
         this.buttonFactory = new DefaultButtonFactory(this, env);
      }

      this.optionModel = new ChoiceModel(choices);
      this.buttons = choices != null ? new JRadioButton[choices.length] : new JRadioButton[0];
      this.selectedIndex = -1;
      ButtonGroup group = new ButtonGroup();
      // hidden button that is selected when no choice applies
      this.nullButton = new JRadioButton();
      this.nullButton.setSelected(false);

      setup:
      {
         for(int index = 0; index < this.buttons.length; ++index) {
            int buttonIndex = index;
            this.buttons[index] = this.buttonFactory.createButton(choices[index]);
            this.buttons[index].setSelected(false);
            // Each listener receives its button's position, which matches that choice's index in
            // ChoiceModel.
            this.buttons[index].addActionListener(new ButtonActionListener(this, buttonIndex));
            group.add(this.buttons[index]);
            if (flagged) {
               break setup;
            }
         }

         // The hidden button joins the group but is never added to the panel, so selecting it
         // deselects every visible button without showing anything.
         group.add(this.nullButton);
         // The null state is applied first, so the source value is copied below only when the
         // source is not null.
         this.setNullSelected(source.isNull());
      }

      if (this.layoutType == HORIZONTAL) {
         this.buildGridBagPanel();
         if (flagged) {
            this.buildGridPanel();
         }
      } else {
         this.buildGridPanel();
      }

      this.setEnabledState(source.isEnabled());
      if (!this.isNullSelected()) {
         this.setValue(source.getValue());
      }
   }

   private void buildGridPanel() {
      boolean flagged = OptionSource.flowState != 0;
      if (this.layoutType == HORIZONTAL) {
         this.panel = new JPanel(new GridLayout(1, this.buttons.length));
      } else {
         this.panel = new JPanel(new GridLayout(this.buttons.length, 1));
      }

      int index = 0;

      while(index < this.buttons.length) {
         this.panel.add(this.buttons[index]);
         ++index;
         if (flagged) {
            break;
         }
      }
   }

   private void buildGridBagPanel() {
      boolean flagged = OptionSource.flowState != 0;
      this.panel = new JPanel(new GridBagLayout());
      int index = 0;

      while(index < this.buttons.length) {
         GridBagConstraints constraints = new GridBagConstraints();
         // Anchor 17 is GridBagConstraints.WEST and places each button at the left of its cell.
         constraints.anchor = 17;
         if (index < this.buttons.length - 1) {
            // Fill 0 is NONE, so every button except the last keeps its preferred width and is
            // followed by a 5 pixel gap.
            constraints.fill = 0;
            constraints.weightx = 0.0D;
            constraints.insets = new Insets(0, 0, 0, 5);
            if (flagged) {
               constraints.fill = 2;
               constraints.weightx = 1.0D;
            }
         } else {
            // the last button takes the remaining width
            constraints.fill = 2;
            constraints.weightx = 1.0D;
         }

         // Buttons fill row 0 column by column. With three buttons they sit at gridx 0, 1 and 2,
         // and only the one at 2 stretches.
         constraints.gridx = index;
         constraints.gridy = 0;
         this.panel.add(this.buttons[index], constraints);
         ++index;
         if (flagged) {
            break;
         }
      }
   }

   public Object getValue() {
      return this.optionModel.getChoice(this.selectedIndex);
   }

   public void setValue(Object value) {
      Object oldValue = this.getValue();
      // Setting a value that ValueUtil.differs finds equal to the current one fires no events.
      if (ValueUtil.differs(oldValue, value)) {
         try {
            this.fireVetoableValueChange(VALUE_PROPERTY, oldValue, value);
         } catch (PropertyVetoException e) {
            // After a veto, the previous choice's button is selected again and selectedIndex stays
            // unchanged.
            if (this.selectedIndex >= 0) {
               this.buttons[this.selectedIndex].setSelected(true);
            }
            return;
         }

         int index = this.optionModel.indexOf(value);
         // A value that is not among the choices passes the veto check but is then ignored, so no
         // value change fires.
         if (index < 0) {
            return;
         }

         this.selectedIndex = index;
         this.buttons[this.selectedIndex].setSelected(true);
         this.fireValueChanged(oldValue, this.optionModel.getChoice(this.selectedIndex));
      }
   }

   public boolean isNullEnabled() {
      return this.nullButton.isEnabled();
   }

   public void setEnabledState(boolean enabled) {
      boolean flagged = OptionSource.flowState != 0;
      // The hidden button's enabled flag acts as the editor's enabled state, because it changes
      // together with all buttons and the panel.
      boolean wasEnabled = this.nullButton.isEnabled();
      if (wasEnabled != enabled) {
         update:
         {
            for(int index = 0; index < this.buttons.length; ++index) {
               this.buttons[index].setEnabled(enabled);
               if (flagged) {
                  break update;
               }
            }

            this.panel.setEnabled(enabled);
            this.nullButton.setEnabled(enabled);
         }

         this.fireEnabledChanged(wasEnabled, !wasEnabled);
      }
   }

   public boolean isNullSelected() {
      return this.nullButton.isSelected();
   }

   public void setNullSelected(boolean selected) {
      boolean wasSelected = this.nullButton.isSelected();
      if (wasSelected != selected) {
         // Passing true selects the hidden button, which through the group deselects the visible
         // ones. Passing false leaves the button as it is and only fires the change event.
         if (selected) {
            this.nullButton.setSelected(selected);
         }

         this.fireNullChanged(wasSelected, selected);
      }
   }

   public JComponent getComponent() {
      return this.panel;
   }

   /**
    * Writes selectedIndex directly, without firing events or touching any button, and returns the
    * new index.
    */
   static int setSelectedIndex(RadioGroupEditor editor, int index) {
      return editor.selectedIndex = index;
   }

   static ChoiceModel getOptionModel(RadioGroupEditor editor) {
      return editor.optionModel;
   }

   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
