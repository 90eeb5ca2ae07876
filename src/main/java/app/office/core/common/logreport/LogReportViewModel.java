/*
 * View model of the log-report screen. getLogs() lists, on a background thread, the daily log
 * files AppLogger writes into its directory (AppLogger.getTag()), newest name first, as unticked
 * LogReport rows whose names the screen later matches against the files to zip. Crash files in the
 * same directory are left out here; the screen attaches all of them anyway.
 */
package app.office.core.common.logreport;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caldanor.iscp.lmsm.logreport.bean.LogReport;

import app.log.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogReportViewModel extends ViewModel {

    private MutableLiveData<List<LogReport>> logs;

    /**
     * Starts the listing on the first call; later calls return the same LiveData.
     */
    public LiveData<List<LogReport>> getLogs() {
        if (logs == null) {
            logs = new MutableLiveData<>();
            new Thread(() -> logs.postValue(loadLogs()), "LogReportLoader").start();
        }
        return logs;
    }

    private static List<LogReport> loadLogs() {
        List<String> names = new ArrayList<>();
        File[] files = new File(AppLogger.getTag()).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(AppLogger.LOG_SUFFIX)) {
                    names.add(file.getName());
                }
            }
        }
        // Names end in yyyy-MM-dd.log, so reverse name order puts the newest day first.
        Collections.sort(names, Collections.reverseOrder());
        List<LogReport> reports = new ArrayList<>();
        for (String name : names) {
            LogReport report = new LogReport();
            report.setLogName(name);
            report.setChecked(false);
            reports.add(report);
        }
        return reports;
    }
}
