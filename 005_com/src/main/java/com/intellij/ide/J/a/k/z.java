package com.intellij.ide.J.a.k;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

import com.intellij.ide.J.a.J.JB;
import com.intellij.ide.J.a.J.JT;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import javax.accessibility.AccessibleContext;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// The instance fields and the k/J methods are reached reflectively through com.jetbrains.codeWithMe.model.e.
class z extends I<JT> implements N {
    @NotNull
    private final com.intellij.ide.J.a.P A;
    @NotNull
    private final DefaultListModel<com.intellij.ide.J.G> V = new DefaultListModel<>();
    @NotNull
    private final p j;
    @NotNull
    private final JPanel X;
    @NotNull
    private final Disposable G;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        String[] table = new String[9];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '"';
        int offset = -1;
        chunks: while (true) {
            int seed = 96;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                int stageCopy = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int limit = charCount;
                char[] buffer = chars;
                int key = seed;
                int pending;
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int keyCopy = key;
                        limit = limitCopy;
                        if (limitCopy <= position) {
                            String decoded = new String(buffer).intern();
                            int limitValue = limit;
                            switch (currentStage) {
                                case 0:
                                    table[count++] = decoded;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        break;
                                    }
                                    encodedStrings = table;
                                    decodedStrings = new String[9];
                                    break chunks;
                                default:
                                    table[count++] = decoded;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        continue chunks;
                                    }
                                    data = "";
                                    dataLength = "".length();
                                    chunkLength = '\u0006';
                                    offset = -1;
                                    break;
                            }
                            seed = 50;
                            offset++;
                            chunk = data.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int keyValue = key;
                    char[] source = buffer;
                    int index = position;
                    while (true) {
                        char[] target = source;
                        int targetIndex = index;
                        int mixKey = keyValue;
                        char current = source[index];
                        int mask;
                        switch (position % 7) {
                            case 0:
                                mask = 27;
                                break;
                            case 1:
                                mask = 5;
                                break;
                            case 2:
                                mask = 11;
                                break;
                            case 3:
                                mask = 125;
                                break;
                            case 4:
                                mask = 92;
                                break;
                            case 5:
                                mask = 81;
                                break;
                            default:
                                mask = 27;
                                break;
                        }
                        target[targetIndex] = (char) (current ^ (mixKey ^ mask));
                        position++;
                        if (key != 0) {
                            pending = 1;
                            break;
                        }
                        keyValue = key;
                        source = buffer;
                        index = key;
                    }
                }
            }
        }
    }

    z(@NotNull JT controller, @NotNull com.intellij.ide.J.a.r backProvider, @NotNull short keyHigh, int keyMiddle,
            @NotNull com.intellij.ide.J.a.P context, int keyLow) throws IllegalAccessException {
        long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
        long superKey = key ^ 0x4cdd724becbdL;
        long panelKey = key ^ 0x70f1c100dec0L;
        long listKey = key ^ 0x7554bd95913bL;
        long installKey = key ^ 0x2a89391607f9L;
        int installKeyHigh = (int) (installKey >>> 48);
        int installKeyMiddle = (int) (installKey << 16 >>> 32);
        int installKeyLow = (int) (installKey << 48 >>> 48);
        long nameKey = key ^ 0x2880295de621L;
        int nameKeyHigh = (int) (nameKey >>> 48);
        int nameKeyMiddle = (int) (nameKey << 16 >>> 32);
        int nameKeyLow = (int) (nameKey << 48 >>> 48);
        long scrollKey = key ^ 0x3575ee09b9fcL;
        long subscribeKey = key ^ 0x507c82da5facL;
        if (controller == null) {
            reportNullArgument(0);
        }
        if (backProvider == null) {
            reportNullArgument(1);
        }
        if (context == null) {
            reportNullArgument(2);
        }
        super((com.intellij.ide.J.a.V) ReflectionLookup.resolveField(-6908698060951933615L, key).get(null),
                controller, superKey);
        try {
            Object[] panelArgs = ReflectionLookup.pack(panelKey);
            Method panelFactory = ReflectionLookup.resolveMethod(-6913853842304168484L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) panelFactory.invoke(null, panelArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            X = panel;
            G = Disposer.newDisposable();
            A = context;
            j = new p((DefaultListModel) ReflectionLookup.resolveField(-6828917449450751679L, key).get(this),
                    backProvider, listKey);
            Object[] installArgs = ReflectionLookup.pack((short) installKeyHigh,
                    ReflectionLookup.resolveField(-6829004273195223331L, key).get(this), installKeyMiddle,
                    installKeyLow);
            Method installer = ReflectionLookup.resolveMethod(-6914328961526957266L, key);
            try {
                installer.invoke(null, installArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            ((p) ReflectionLookup.resolveField(-6829004273195223331L, key).get(this)).setSelectionMode(0);
            ((p) ReflectionLookup.resolveField(-6829004273195223331L, key).get(this))
                    .setExpandableItemsEnabled(true);
            AccessibleContext accessibleContext = ((p) ReflectionLookup.resolveField(-6829004273195223331L, key)
                    .get(this)).getAccessibleContext();
            Object[] nameArgs = ReflectionLookup.pack((short) nameKeyHigh, nameKeyMiddle, nameKeyLow,
                    decodeString(-412608360 - -23002, 412608360 - 11871, (int) key), new Object[0]);
            Method messageLookup = ReflectionLookup.resolveMethod(-6632931413093723426L, key);
            String accessibleName;
            try {
                accessibleName = (String) messageLookup.invoke(null, nameArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            accessibleContext.setAccessibleName(accessibleName);
            Object[] scrollArgs = ReflectionLookup.pack(
                    ReflectionLookup.resolveField(-6829004273195223331L, key).get(this), scrollKey);
            Method scrollFactory = ReflectionLookup.resolveMethod(-6887088481497372837L, key);
            JScrollPane createdPane;
            try {
                createdPane = (JScrollPane) scrollFactory.invoke(null, scrollArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            JScrollPane scrollPane = createdPane;
            scrollPane.setHorizontalScrollBarPolicy(31);
            scrollPane.setBorder(JBUI.Borders.compound(JBUI.Borders.customLine(
                    JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 1), JBUI.Borders.emptyTop(4)));
            ((JPanel) ReflectionLookup.resolveField(-6829184325447313731L, key).get(this))
                    .setBorder(JBUI.Borders.compound(JBUI.Borders.customLine(
                            JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 0),
                            JBUI.Borders.emptyRight(20)));
            GroupLayout layout = new GroupLayout(this);
            setLayout(layout);
            GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
            GroupLayout.ParallelGroup vertical = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            layout.setHorizontalGroup(horizontal);
            layout.setVerticalGroup(vertical);
            horizontal.addComponent(scrollPane, -2, -2, -2)
                    .addComponent((JPanel) ReflectionLookup.resolveField(-6829184325447313731L, key).get(this));
            vertical.addComponent(scrollPane)
                    .addComponent((JPanel) ReflectionLookup.resolveField(-6829184325447313731L, key).get(this));
            ((p) ReflectionLookup.resolveField(-6829004273195223331L, key).get(this)).getSelectionModel()
                    .addListSelectionListener(event -> {
                try {
                    long lambdaKey = 29875773318216L;
                    long argsKey = lambdaKey ^ 0x9604c171841L;
                    Object[] args = ReflectionLookup.pack((short) (int) (argsKey >>> 48),
                            ReflectionLookup.resolveField(2841988529766049901L, lambdaKey).get(null),
                            (int) (argsKey << 16 >>> 32),
                            (com.intellij.ide.J.G) ((p) ReflectionLookup.resolveField(2874983399542386690L,
                                    lambdaKey).get(this)).getSelectedValue(), (int) (argsKey << 48 >>> 48));
                    Method target = ReflectionLookup.resolveMethod(2747439046473802411L, lambdaKey);
                    try {
                        target.invoke(controller, args);
                        return;
                    } catch (InvocationTargetException problem) {
                        throw problem.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            });
            Object[] listArgs = ReflectionLookup.pack(subscribeKey,
                    ReflectionLookup.resolveField(-6796440838345301722L, key).get(null), (Consumer<List>) list -> {
                try {
                    long lambdaKey = 77612784266409L;
                    long argsKey = lambdaKey ^ 0x2d25f9c4ad15L;
                    String[] flowGuard = Z.J();
                    List entries;
                    resolved: {
                        present: {
                            try {
                                entries = list;
                                if (flowGuard == null) {
                                    break resolved;
                                }
                                if (entries != null) {
                                    break present;
                                }
                            } catch (IllegalArgumentException problem) {
                                throw wrapException(problem);
                            }
                            Object[] args = ReflectionLookup.packEmpty();
                            Method target = ReflectionLookup.resolveMethod(-5964911415539800265L, lambdaKey);
                            try {
                                entries = (List) target.invoke(null, args);
                                break resolved;
                            } catch (InvocationTargetException problem) {
                                throw problem.getTargetException();
                            }
                        }
                        entries = list;
                    }
                    Object[] args = ReflectionLookup.pack(argsKey, entries);
                    Method target = ReflectionLookup.resolveMethod(-5834540841588051394L, lambdaKey);
                    try {
                        target.invoke(this, args);
                        return;
                    } catch (InvocationTargetException problem) {
                        throw problem.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            });
            Method listSubscribe = ReflectionLookup.resolveMethod(-6849939838189339506L, key);
            try {
                listSubscribe.invoke(controller, listArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] selectionArgs = ReflectionLookup.pack(subscribeKey,
                    ReflectionLookup.resolveField(-6796007281986359630L, key).get(null),
                    (Consumer<com.intellij.ide.J.G>) selection -> {
                try {
                    long lambdaKey = 127808732394069L;
                    long argsKey = lambdaKey ^ 0x5c4cff6d17ccL;
                    Object[] args = ReflectionLookup.pack(selection, (short) (int) (argsKey >>> 48),
                            (int) (argsKey << 16 >>> 32), (int) (argsKey << 48 >>> 48));
                    Method target = ReflectionLookup.resolveMethod(-1016311827875856515L, lambdaKey);
                    try {
                        target.invoke(this, args);
                        return;
                    } catch (InvocationTargetException problem) {
                        throw problem.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            });
            Method selectionSubscribe = ReflectionLookup.resolveMethod(-6849939838189339506L, key);
            try {
                selectionSubscribe.invoke(controller, selectionArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] detailsArgs = ReflectionLookup.pack(subscribeKey,
                    ReflectionLookup.resolveField(-6795983186742493587L, key).get(null), (Consumer<JB>) details -> {
                try {
                    long lambdaKey = 111620065103297L;
                    Object[] args = ReflectionLookup.pack(details, lambdaKey ^ 0x7abe1f4b1c35L);
                    Method target = ReflectionLookup.resolveMethod(-8183442247534135065L, lambdaKey);
                    try {
                        target.invoke(this, args);
                        return;
                    } catch (InvocationTargetException problem) {
                        throw problem.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            });
            Method detailsSubscribe = ReflectionLookup.resolveMethod(-6849939838189339506L, key);
            try {
                detailsSubscribe.invoke(controller, detailsArgs);
                return;
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    void v(long key) {}

    @Override
    public void removeNotify() {
        try {
            Disposer.dispose((Disposable) ReflectionLookup.resolveField(-982623186612644879L, 125039638999538L)
                    .get(this));
            super.removeNotify();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void J_4(short keyHigh, int keyMiddle, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long callKey = key ^ 0x48b99f417557L;
            int callKeyHigh = (int) (callKey >>> 48);
            int callKeyMiddle = (int) (callKey << 16 >>> 32);
            int callKeyLow = (int) (callKey << 48 >>> 48);
            JT controller = (JT) ReflectionLookup.resolveField(2704038437814601269L, key).get(this);
            Object[] args = ReflectionLookup.pack((short) callKeyHigh, callKeyMiddle, callKeyLow);
            Method target = ReflectionLookup.resolveMethod(2643922753304148328L, key);
            try {
                target.invoke(controller, args);
                return;
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void k(@NotNull long key, @NotNull List list) {
        try {
            long selectionKey = key ^ 0x68a46518766bL;
            long refreshKey = key ^ 0x4b726b528ee7L;
            String[] flowGuard = Z.J();
            Object resolvedSelection;
            selectionResolved: {
                listChecked: {
                    IllegalArgumentException failure;
                    try {
                        resolvedSelection = list;
                        if (flowGuard == null) {
                            break selectionResolved;
                        }
                        if (resolvedSelection != null) {
                            break listChecked;
                        }
                    } catch (IllegalArgumentException problem) {
                        try {
                            throw wrapException(problem);
                        } catch (IllegalArgumentException fault) {
                            failure = fault;
                            throw wrapException(failure);
                        }
                    }
                    try {
                        Object[] args = ReflectionLookup.pack(3);
                        Method target = ReflectionLookup.resolveMethod(149313546094833637L, key);
                        try {
                            target.invoke(null, args);
                            break listChecked;
                        } catch (InvocationTargetException problem) {
                            throw problem.getTargetException();
                        }
                    } catch (IllegalArgumentException problem) {
                        failure = problem;
                    }
                    throw wrapException(failure);
                }
                JT controller = (JT) ReflectionLookup.resolveField(226520292631847063L, key).get(this);
                Object[] args = ReflectionLookup.pack(selectionKey,
                        ReflectionLookup.resolveField(181469008292253081L, key).get(null));
                Method target = ReflectionLookup.resolveMethod(277117959182815335L, key);
                try {
                    resolvedSelection = (Object) target.invoke(controller, args);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
            }
            com.intellij.ide.J.G previous = (com.intellij.ide.J.G) resolvedSelection;
            boolean found;
            emptinessKnown: {
                InvocationTargetException failure;
                IllegalArgumentException problem;
                invocationFailed: {
                    Object result;
                    resultReady: {
                        checkEmpty: {
                            IllegalArgumentException fault;
                            selectionFailed: {
                                IllegalArgumentException error;
                                refillFailed: {
                                    try {
                                        ((DefaultListModel) ReflectionLookup.resolveField(149113269607062122L, key)
                                                .get(this)).clear();
                                        ((DefaultListModel) ReflectionLookup.resolveField(149113269607062122L, key)
                                                .get(this)).addAll(list);
                                        Object listView = ReflectionLookup.resolveField(149057165580981750L, key)
                                                .get(this);
                                        Object[] args = ReflectionLookup.pack(refreshKey);
                                        Method target = ReflectionLookup.resolveMethod(149182497970736723L, key);
                                        try {
                                            target.invoke(listView, args);
                                        } catch (InvocationTargetException caught) {
                                            throw caught.getTargetException();
                                        }
                                        result = previous;
                                        if (key < 0L) {
                                            break resultReady;
                                        }
                                        if (result == null) {
                                            break checkEmpty;
                                        }
                                        Object[] containsArgs = ReflectionLookup.pack(previous);
                                        Method contains = ReflectionLookup.resolveMethod(267566467437743066L, key);
                                        try {
                                            found = (Boolean) contains.invoke(list, containsArgs);
                                        } catch (InvocationTargetException caught) {
                                            throw caught.getTargetException();
                                        }
                                        if (flowGuard == null || key < 0L) {
                                            break emptinessKnown;
                                        }
                                    } catch (IllegalArgumentException caught) {
                                        try {
                                            throw wrapException(caught);
                                        } catch (IllegalArgumentException rethrown) {
                                            error = rethrown;
                                            break refillFailed;
                                        }
                                    }
                                    try {
                                        try {
                                            if (!found) {
                                                break checkEmpty;
                                            }
                                        } catch (IllegalArgumentException caught) {
                                            error = caught;
                                            break refillFailed;
                                        }
                                        ((p) ReflectionLookup.resolveField(149057165580981750L, key).get(this))
                                                .setSelectedValue(previous, true);
                                        if (flowGuard == null) {
                                            break checkEmpty;
                                        }
                                        return;
                                    } catch (IllegalArgumentException caught) {
                                        fault = caught;
                                        break selectionFailed;
                                    }
                                }
                                try {
                                    throw wrapException(error);
                                } catch (IllegalArgumentException caught) {
                                    fault = caught;
                                }
                            }
                            try {
                                throw wrapException(fault);
                            } catch (IllegalArgumentException error) {
                                problem = error;
                                throw wrapException(problem);
                            }
                        }
                        try {
                            Object[] args = ReflectionLookup.packEmpty();
                            Method target = ReflectionLookup.resolveMethod(9185205569053753L, key);
                            try {
                                result = target.invoke(list, args);
                            } catch (InvocationTargetException fault) {
                                failure = fault;
                                break invocationFailed;
                            }
                        } catch (IllegalArgumentException fault) {
                            problem = fault;
                            throw wrapException(problem);
                        }
                    }
                    try {
                        try {
                            if (false) {
                                throw (InvocationTargetException) null;
                            }
                            found = (Boolean) result;
                            break emptinessKnown;
                        } catch (InvocationTargetException fault) {
                            failure = fault;
                        }
                    } catch (IllegalArgumentException fault) {
                        problem = fault;
                        throw wrapException(problem);
                    }
                }
                try {
                    throw failure.getTargetException();
                } catch (IllegalArgumentException fault) {
                    problem = fault;
                }
                throw wrapException(problem);
            }
            try {
                if (!found) {
                    ((p) ReflectionLookup.resolveField(149057165580981750L, key).get(this)).setSelectedIndex(0);
                }
                return;
            } catch (IllegalArgumentException failure) {
                throw wrapException(failure);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void J(@Nullable com.intellij.ide.J.G value, short keyHigh, int keyMiddle, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            try {
                if (value != null) {
                    ((p) ReflectionLookup.resolveField(-1858634858239118893L, key).get(this))
                            .setSelectedValue(value, true);
                }
                return;
            } catch (IllegalArgumentException failure) {
                throw wrapException(failure);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void J(@Nullable JB details, long key) {
        try {
            long entryKey = key ^ 0x66b2f2ded242L;
            ((JPanel) ReflectionLookup.resolveField(-7900817910702791202L, key).get(this)).removeAll();
            String[] flowGuard = Z.J();
            GroupLayout layout = new GroupLayout((JPanel) ReflectionLookup.resolveField(-7900817910702791202L, key)
                    .get(this));
            ((JPanel) ReflectionLookup.resolveField(-7900817910702791202L, key).get(this)).setLayout(layout);
            GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
            GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontal);
            layout.setVerticalGroup(vertical);
            String[] guard = flowGuard;
            Object target;
            done: {
                noDetails: {
                    try {
                        horizontal.addGap(JBUI.scale(20));
                        vertical.addGap(JBUI.scale(20));
                        if (guard == null) {
                            return;
                        }
                        target = details;
                        if (key < 0L) {
                            break done;
                        }
                        if (target == null) {
                            break noDetails;
                        }
                    } catch (IllegalArgumentException failure) {
                        throw wrapException(failure);
                    }
                    Object[] args = ReflectionLookup.pack(details,
                            ReflectionLookup.resolveField(-7900526415319766204L, key).get(this), entryKey,
                            ReflectionLookup.resolveField(-7900602470677056521L, key).get(this));
                    Method factory = ReflectionLookup.resolveMethod(-7879402839944973387L, key);
                    Z created;
                    try {
                        created = (Z) factory.invoke(null, args);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                    Z entry = created;
                    horizontal.addComponent(entry);
                    vertical.addComponent(entry);
                }
                vertical.addGap(JBUI.scale(8));
                ((JPanel) ReflectionLookup.resolveField(-7900817910702791202L, key).get(this)).revalidate();
                target = ReflectionLookup.resolveField(-7900817910702791202L, key).get(this);
            }
            ((JPanel) target).repaint();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static void reportNullArgument(int index) {
        long key = 50739937403301L;
        String[] flowGuard = Z.J();
        String format;
        Object[] formatArgs;
        nameResolved: {
            IllegalArgumentException failure;
            caseThree: {
                IllegalArgumentException problem;
                caseTwoFailed: {
                    caseTwo: {
                        IllegalArgumentException fault;
                        caseOneFailed: {
                            caseOne: {
                                IllegalArgumentException error;
                                caseZeroFailed: {
                                    try {
                                        format = decodeString(806211570 + 24911, -806211570 + -(char) -21497, (int) key);
                                        formatArgs = new Object[3];
                                        if (flowGuard == null) {
                                            break nameResolved;
                                        }
                                        switch (index) {
                                            case 1:
                                                break caseOne;
                                            case 2:
                                                break caseTwo;
                                            case 3:
                                                break caseThree;
                                            default:
                                                break;
                                        }
                                    } catch (IllegalArgumentException caught) {
                                        try {
                                            throw wrapException(caught);
                                        } catch (IllegalArgumentException rethrown) {
                                            error = rethrown;
                                            break caseZeroFailed;
                                        }
                                    }
                                    try {
                                        try {
                                            formatArgs[0] = decodeString(806211570 + 24912, -806211570 - 21443, (int) key);
                                            if (flowGuard == null) {
                                                break caseOne;
                                            }
                                            break nameResolved;
                                        } catch (IllegalArgumentException caught) {
                                            error = caught;
                                        }
                                    } catch (IllegalArgumentException caught) {
                                        fault = caught;
                                        break caseOneFailed;
                                    }
                                }
                                try {
                                    throw wrapException(error);
                                } catch (IllegalArgumentException caught) {
                                    fault = caught;
                                    break caseOneFailed;
                                }
                            }
                            try {
                                try {
                                    formatArgs[0] = decodeString(806211570 + 24913, -806211570 - 32529, (int) key);
                                    if (flowGuard == null) {
                                        break caseTwo;
                                    }
                                    break nameResolved;
                                } catch (IllegalArgumentException error) {
                                    fault = error;
                                }
                            } catch (IllegalArgumentException error) {
                                problem = error;
                                break caseTwoFailed;
                            }
                        }
                        try {
                            throw wrapException(fault);
                        } catch (IllegalArgumentException error) {
                            problem = error;
                            break caseTwoFailed;
                        }
                    }
                    try {
                        try {
                            formatArgs[0] = decodeString(806211570 + 24914, -806211570 + -(char) -29409, (int) key);
                            if (flowGuard == null) {
                                break caseThree;
                            }
                            break nameResolved;
                        } catch (IllegalArgumentException fault) {
                            problem = fault;
                        }
                    } catch (IllegalArgumentException fault) {
                        failure = fault;
                        throw wrapException(failure);
                    }
                }
                try {
                    throw wrapException(problem);
                } catch (IllegalArgumentException fault) {
                    failure = fault;
                    throw wrapException(failure);
                }
            }
            try {
                formatArgs[0] = decodeString(806211570 + 24915, -806211570 + -(char) -24577, (int) key);
                break nameResolved;
            } catch (IllegalArgumentException problem) {
                failure = problem;
            }
            throw wrapException(failure);
        }
        methodResolved: {
            IllegalArgumentException failure;
            otherMethod: {
                IllegalArgumentException problem;
                defaultMethodFailed: {
                    try {
                        formatArgs[1] = decodeString(806211570 + 24916, -806211570 + -(char) -21935, (int) key);
                        if (flowGuard == null) {
                            break methodResolved;
                        }
                        switch (index) {
                            case 3:
                                break otherMethod;
                            default:
                                break;
                        }
                    } catch (IllegalArgumentException fault) {
                        try {
                            throw wrapException(fault);
                        } catch (IllegalArgumentException error) {
                            problem = error;
                            break defaultMethodFailed;
                        }
                    }
                    try {
                        try {
                            formatArgs[2] = decodeString(806211570 + 24917, -806211570 - 13721, (int) key);
                            if (flowGuard == null) {
                                break otherMethod;
                            }
                            break methodResolved;
                        } catch (IllegalArgumentException fault) {
                            problem = fault;
                        }
                    } catch (IllegalArgumentException fault) {
                        failure = fault;
                        throw wrapException(failure);
                    }
                }
                try {
                    throw wrapException(problem);
                } catch (IllegalArgumentException fault) {
                    failure = fault;
                    throw wrapException(failure);
                }
            }
            try {
                formatArgs[2] = decodeString(806211570 + 24918, 806211570 + 14973, (int) key);
                break methodResolved;
            } catch (IllegalArgumentException problem) {
                failure = problem;
            }
            throw wrapException(failure);
        }
        String message = String.format(format, formatArgs);
        throw new IllegalArgumentException(message);
    }

    private static IllegalArgumentException wrapException(IllegalArgumentException exception) {
        return exception;
    }

    private static String decodeString(int id, int salt, int key) {
        int slot = (id ^ key ^ 0xffffd0e5) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0:
                    seed = 15;
                    break;
                case 1:
                    seed = 109;
                    break;
                case 2:
                    seed = 89;
                    break;
                case 3:
                    seed = 217;
                    break;
                case 4:
                    seed = 123;
                    break;
                case 5:
                    seed = 76;
                    break;
                case 6:
                    seed = 126;
                    break;
                case 7:
                    seed = 46;
                    break;
                case 8:
                    seed = 245;
                    break;
                case 9:
                    seed = 167;
                    break;
                case 10:
                    seed = 208;
                    break;
                case 11:
                    seed = 178;
                    break;
                case 12:
                    seed = 144;
                    break;
                case 13:
                    seed = 7;
                    break;
                case 14:
                    seed = 87;
                    break;
                case 15:
                    seed = 168;
                    break;
                case 16:
                    seed = 251;
                    break;
                case 17:
                    seed = 159;
                    break;
                case 18:
                    seed = 21;
                    break;
                case 19:
                    seed = 197;
                    break;
                case 20:
                    seed = 177;
                    break;
                case 21:
                    seed = 4;
                    break;
                case 22:
                    seed = 2;
                    break;
                case 23:
                    seed = 34;
                    break;
                case 24:
                    seed = 131;
                    break;
                case 25:
                    seed = 78;
                    break;
                case 26:
                    seed = 3;
                    break;
                case 27:
                    seed = 232;
                    break;
                case 28:
                    seed = 114;
                    break;
                case 29:
                    seed = 216;
                    break;
                case 30:
                    seed = 12;
                    break;
                case 31:
                    seed = 59;
                    break;
                case 32:
                    seed = 112;
                    break;
                case 33:
                    seed = 81;
                    break;
                case 34:
                    seed = 201;
                    break;
                case 35:
                    seed = 90;
                    break;
                case 36:
                    seed = 86;
                    break;
                case 37:
                    seed = 212;
                    break;
                case 38:
                    seed = 135;
                    break;
                case 39:
                    seed = 120;
                    break;
                case 40:
                    seed = 225;
                    break;
                case 41:
                    seed = 100;
                    break;
                case 42:
                    seed = 80;
                    break;
                case 43:
                    seed = 147;
                    break;
                case 44:
                    seed = 145;
                    break;
                case 45:
                    seed = 40;
                    break;
                case 46:
                    seed = 106;
                    break;
                case 47:
                    seed = 231;
                    break;
                case 48:
                    seed = 53;
                    break;
                case 49:
                    seed = 134;
                    break;
                case 50:
                    seed = 230;
                    break;
                case 51:
                    seed = 72;
                    break;
                case 52:
                    seed = 95;
                    break;
                case 53:
                    seed = 10;
                    break;
                case 54:
                    seed = 207;
                    break;
                case 55:
                    seed = 137;
                    break;
                case 56:
                    seed = 103;
                    break;
                case 57:
                    seed = 110;
                    break;
                case 58:
                    seed = 140;
                    break;
                case 59:
                    seed = 0;
                    break;
                case 60:
                    seed = 186;
                    break;
                case 61:
                    seed = 219;
                    break;
                case 62:
                    seed = 52;
                    break;
                case 63:
                    seed = 246;
                    break;
                case 64:
                    seed = 45;
                    break;
                case 65:
                    seed = 25;
                    break;
                case 66:
                    seed = 68;
                    break;
                case 67:
                    seed = 172;
                    break;
                case 68:
                    seed = 238;
                    break;
                case 69:
                    seed = 133;
                    break;
                case 70:
                    seed = 234;
                    break;
                case 71:
                    seed = 215;
                    break;
                case 72:
                    seed = 97;
                    break;
                case 73:
                    seed = 64;
                    break;
                case 74:
                    seed = 142;
                    break;
                case 75:
                    seed = 99;
                    break;
                case 76:
                    seed = 77;
                    break;
                case 77:
                    seed = 94;
                    break;
                case 78:
                    seed = 128;
                    break;
                case 79:
                    seed = 204;
                    break;
                case 80:
                    seed = 50;
                    break;
                case 81:
                    seed = 210;
                    break;
                case 82:
                    seed = 165;
                    break;
                case 83:
                    seed = 153;
                    break;
                case 84:
                    seed = 163;
                    break;
                case 85:
                    seed = 233;
                    break;
                case 86:
                    seed = 171;
                    break;
                case 87:
                    seed = 198;
                    break;
                case 88:
                    seed = 57;
                    break;
                case 89:
                    seed = 124;
                    break;
                case 90:
                    seed = 47;
                    break;
                case 91:
                    seed = 180;
                    break;
                case 92:
                    seed = 154;
                    break;
                case 93:
                    seed = 222;
                    break;
                case 94:
                    seed = 9;
                    break;
                case 95:
                    seed = 88;
                    break;
                case 96:
                    seed = 28;
                    break;
                case 97:
                    seed = 118;
                    break;
                case 98:
                    seed = 244;
                    break;
                case 99:
                    seed = 83;
                    break;
                case 100:
                    seed = 105;
                    break;
                case 101:
                    seed = 63;
                    break;
                case 102:
                    seed = 38;
                    break;
                case 103:
                    seed = 30;
                    break;
                case 104:
                    seed = 190;
                    break;
                case 105:
                    seed = 20;
                    break;
                case 106:
                    seed = 129;
                    break;
                case 107:
                    seed = 175;
                    break;
                case 108:
                    seed = 71;
                    break;
                case 109:
                    seed = 96;
                    break;
                case 110:
                    seed = 55;
                    break;
                case 111:
                    seed = 91;
                    break;
                case 112:
                    seed = 65;
                    break;
                case 113:
                    seed = 227;
                    break;
                case 114:
                    seed = 23;
                    break;
                case 115:
                    seed = 8;
                    break;
                case 116:
                    seed = 107;
                    break;
                case 117:
                    seed = 196;
                    break;
                case 118:
                    seed = 164;
                    break;
                case 119:
                    seed = 249;
                    break;
                case 120:
                    seed = 247;
                    break;
                case 121:
                    seed = 224;
                    break;
                case 122:
                    seed = 33;
                    break;
                case 123:
                    seed = 27;
                    break;
                case 124:
                    seed = 160;
                    break;
                case 125:
                    seed = 13;
                    break;
                case 126:
                    seed = 241;
                    break;
                case 127:
                    seed = 141;
                    break;
                case 128:
                    seed = 67;
                    break;
                case 129:
                    seed = 62;
                    break;
                case 130:
                    seed = 226;
                    break;
                case 131:
                    seed = 75;
                    break;
                case 132:
                    seed = 136;
                    break;
                case 133:
                    seed = 254;
                    break;
                case 134:
                    seed = 143;
                    break;
                case 135:
                    seed = 179;
                    break;
                case 136:
                    seed = 158;
                    break;
                case 137:
                    seed = 51;
                    break;
                case 138:
                    seed = 39;
                    break;
                case 139:
                    seed = 115;
                    break;
                case 140:
                    seed = 44;
                    break;
                case 141:
                    seed = 161;
                    break;
                case 142:
                    seed = 253;
                    break;
                case 143:
                    seed = 203;
                    break;
                case 144:
                    seed = 5;
                    break;
                case 145:
                    seed = 223;
                    break;
                case 146:
                    seed = 235;
                    break;
                case 147:
                    seed = 113;
                    break;
                case 148:
                    seed = 173;
                    break;
                case 149:
                    seed = 36;
                    break;
                case 150:
                    seed = 218;
                    break;
                case 151:
                    seed = 54;
                    break;
                case 152:
                    seed = 73;
                    break;
                case 153:
                    seed = 206;
                    break;
                case 154:
                    seed = 194;
                    break;
                case 155:
                    seed = 183;
                    break;
                case 156:
                    seed = 139;
                    break;
                case 157:
                    seed = 132;
                    break;
                case 158:
                    seed = 60;
                    break;
                case 159:
                    seed = 69;
                    break;
                case 160:
                    seed = 85;
                    break;
                case 161:
                    seed = 213;
                    break;
                case 162:
                    seed = 199;
                    break;
                case 163:
                    seed = 156;
                    break;
                case 164:
                    seed = 19;
                    break;
                case 165:
                    seed = 242;
                    break;
                case 166:
                    seed = 92;
                    break;
                case 167:
                    seed = 111;
                    break;
                case 168:
                    seed = 58;
                    break;
                case 169:
                    seed = 98;
                    break;
                case 170:
                    seed = 104;
                    break;
                case 171:
                    seed = 195;
                    break;
                case 172:
                    seed = 24;
                    break;
                case 173:
                    seed = 181;
                    break;
                case 174:
                    seed = 122;
                    break;
                case 175:
                    seed = 193;
                    break;
                case 176:
                    seed = 16;
                    break;
                case 177:
                    seed = 189;
                    break;
                case 178:
                    seed = 248;
                    break;
                case 179:
                    seed = 1;
                    break;
                case 180:
                    seed = 127;
                    break;
                case 181:
                    seed = 108;
                    break;
                case 182:
                    seed = 228;
                    break;
                case 183:
                    seed = 14;
                    break;
                case 184:
                    seed = 101;
                    break;
                case 185:
                    seed = 170;
                    break;
                case 186:
                    seed = 117;
                    break;
                case 187:
                    seed = 192;
                    break;
                case 188:
                    seed = 35;
                    break;
                case 189:
                    seed = 202;
                    break;
                case 190:
                    seed = 220;
                    break;
                case 191:
                    seed = 138;
                    break;
                case 192:
                    seed = 229;
                    break;
                case 193:
                    seed = 130;
                    break;
                case 194:
                    seed = 184;
                    break;
                case 195:
                    seed = 151;
                    break;
                case 196:
                    seed = 169;
                    break;
                case 197:
                    seed = 93;
                    break;
                case 198:
                    seed = 125;
                    break;
                case 199:
                    seed = 148;
                    break;
                case 200:
                    seed = 157;
                    break;
                case 201:
                    seed = 188;
                    break;
                case 202:
                    seed = 162;
                    break;
                case 203:
                    seed = 243;
                    break;
                case 204:
                    seed = 84;
                    break;
                case 205:
                    seed = 41;
                    break;
                case 206:
                    seed = 182;
                    break;
                case 207:
                    seed = 174;
                    break;
                case 208:
                    seed = 236;
                    break;
                case 209:
                    seed = 70;
                    break;
                case 210:
                    seed = 209;
                    break;
                case 211:
                    seed = 250;
                    break;
                case 212:
                    seed = 17;
                    break;
                case 213:
                    seed = 31;
                    break;
                case 214:
                    seed = 214;
                    break;
                case 215:
                    seed = 66;
                    break;
                case 216:
                    seed = 61;
                    break;
                case 217:
                    seed = 152;
                    break;
                case 218:
                    seed = 155;
                    break;
                case 219:
                    seed = 42;
                    break;
                case 220:
                    seed = 121;
                    break;
                case 221:
                    seed = 240;
                    break;
                case 222:
                    seed = 11;
                    break;
                case 223:
                    seed = 32;
                    break;
                case 224:
                    seed = 239;
                    break;
                case 225:
                    seed = 191;
                    break;
                case 226:
                    seed = 18;
                    break;
                case 227:
                    seed = 22;
                    break;
                case 228:
                    seed = 74;
                    break;
                case 229:
                    seed = 43;
                    break;
                case 230:
                    seed = 211;
                    break;
                case 231:
                    seed = 187;
                    break;
                case 232:
                    seed = 49;
                    break;
                case 233:
                    seed = 82;
                    break;
                case 234:
                    seed = 56;
                    break;
                case 235:
                    seed = 221;
                    break;
                case 236:
                    seed = 255;
                    break;
                case 237:
                    seed = 29;
                    break;
                case 238:
                    seed = 200;
                    break;
                case 239:
                    seed = 48;
                    break;
                case 240:
                    seed = 150;
                    break;
                case 241:
                    seed = 37;
                    break;
                case 242:
                    seed = 26;
                    break;
                case 243:
                    seed = 176;
                    break;
                case 244:
                    seed = 102;
                    break;
                case 245:
                    seed = 252;
                    break;
                case 246:
                    seed = 146;
                    break;
                case 247:
                    seed = 119;
                    break;
                case 248:
                    seed = 237;
                    break;
                case 249:
                    seed = 79;
                    break;
                case 250:
                    seed = 185;
                    break;
                case 251:
                    seed = 116;
                    break;
                case 252:
                    seed = 149;
                    break;
                case 253:
                    seed = 166;
                    break;
                case 254:
                    seed = 6;
                    break;
                default:
                    seed = 205;
                    break;
            }
            int shift = seed;
            int mixed;
            int evenKey = ((mixed = salt ^ key) & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                int at = position;
                char current = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[at] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
