/*
 * Finds component initializers listed in a metadata Bundle and runs each one at most once,
 * dependencies first. registerInitializers keeps the keys whose value equals the androidx_startup
 * string resource, loads them as classes, and initializes each one. initializeComponent creates
 * dependencies recursively, stores results in initialized, and detects cycles through the set of
 * components still in progress. The manager is a singleton created with double-checked locking.
 */
package startup2;

import app.poem.util.AppHelper;
import androidx.startup.StartupException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.health.aimanager.iwenyan.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 启动组件管理器
 */
public final class StartupManager 
{
    public final static Object LOCK = new Object();
    /**
     * volatile lets the unlocked check in getInstance see a fully constructed manager.
     */
    public static volatile StartupManager instance;

    public final Context appContext;
    public final HashSet<Class<? extends ComponentInitializer<?>>> initializers;
    public final HashMap<Class<?>, Object> initialized;

    public StartupManager(Context context) 
	{
        // Only the application context is kept, so the singleton holds no shorter-lived context.
        appContext = context.getApplicationContext();
        initializers = new HashSet<>();
        initialized = new HashMap<>();
    }

    public static StartupManager getInstance(Context context) 
	{
        if (instance == null) 
		{
            synchronized (LOCK) 
			{
                if (instance == null) 
				{
                    // The first caller's context is used; contexts passed later are ignored.
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 注册初始化组件
     *
     * @param metadata 元数据
     */
    public void registerInitializers(Bundle metadata) 
	{
		Context context = appContext;
		String mnv = context.getString(R.string.androidx_startup);
		if (metadata != null)
		{
			try
			{
				HashSet<Class<?>> mWaits = new HashSet<>();
				for (String key : metadata.keySet()) 
				{
					// Classes that do not implement ComponentInitializer are skipped, while an
					// unknown class name aborts the pass with StartupException.
					if (mnv.equals(metadata.getString(key, null)))
					{
						Class<?> value = Class.forName(key);
						if (ComponentInitializer.class.isAssignableFrom(value))
							initializers.add(((Class<? extends ComponentInitializer<?>>) value));
					}
				}
				// One in-progress set is shared across the whole pass.
				for (Class<?> clazz : initializers)
					initializeComponent(clazz, mWaits);
			}
			catch (ClassNotFoundException e) 
			{
				throw new StartupException(e);
			}
        }
    }

    /**
     * 初始化组件
     *
     * @param component    组件类
     * @param mWaitInitial 当前等待的内容
     */
    public Object initializeComponent(Class<?> component, HashSet<Class<?>> mWaitInitial) {
        try {
            if (AppHelper.isTraceEnabled()) {
                Trace.beginSection(component.getSimpleName());
            }
            // The set holds components started but not finished on the current path; a loop such
            // as A needing B needing A throws here, wrapped in StartupException when it is reached
            // through a dependency.
            if (mWaitInitial.contains(component)) {
                throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
            }
            Object result;
            if (!initialized.containsKey(component)) {
                // 加入当前初始化的组件中
                mWaitInitial.add(component);
				try
				{
					ComponentInitializer<?> initializer = 
					(ComponentInitializer<?>) component.getDeclaredConstructor().newInstance();
					List<Class<?>> dependencies = initializer.dependencies();
					//依赖其他项
					if (!dependencies.isEmpty())
					{
						for (Class<?> dependency : dependencies)
						{
							// Dependencies already initialized are skipped, and their results are
							// not passed to create.
							if (!initialized.containsKey(dependency))
								initializeComponent(dependency, mWaitInitial);
						}
					}
					//初始化本项并等待结果
					result = initializer.create(appContext);
					//从等待队列中移除
					mWaitInitial.remove(component);
					// Later requests return this stored result, so create runs at most once per
					// class for this manager.
					initialized.put(component, result);
				}
				catch (Throwable e)
				{
					throw new StartupException(e);
				}
            } else {
                result = initialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
