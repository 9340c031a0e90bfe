package com.sap.cloud.mobile.foundation.configurationprovider;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The ConfigurationLoader class is responsible for retrieving the application
 * configuration values from one or many providers that may have the values.
 * <p>
 * When the {@link #loadConfiguration()} method is called, the
 * ConfigurationLoader starts a thread and runs the {@link ConfigurationProvider} instances in its
 * processing queue. They are processed in the order in which they are passed into the constructor.
 * The first configuration found is stored through the {@link ConfigurationPersister}.
 * <p>
 * Results are reported through the {@link ConfigurationLoaderCallback}. If a provider needs input
 * that was not supplied, the callback is asked for it, and
 * {@link #processRequestedInputs(UserInputs)} needs to be called with the populated
 * {@link UserInputs} instance to continue.
 */
@SuppressWarnings({"WeakerAccess", "unused", "SameParameterValue"})
public final class ConfigurationLoader extends HandlerThread {
    // What codes for messages on this thread's own handler; the callback handler uses its own
    // codes 1 to 3.
    final static int MESSAGE_START_LOAD_CONFIG = 1;
    final static int MESSAGE_PROCESS_REQUESTED_INPUT = 2;

    private static final Logger logger = LoggerFactory.getLogger(ConfigurationLoader.class);

    private final ConfigurationLoaderCallback callback;
    private final ConfigurationPersister persistenceMethod;
    private final ConfigurationProvider[] providers;
    private final ProviderIdentifier[] providerIdentifiers;
    private final UserInputs initialUserInputs;
    private final UserInputs requestedInputs;

    private Handler handler = null;
    private CallbackInvocation callbackInvocation = null;

    // Used only during loadConfigurationWorker()
    private int providerIndex = 0;
    private ArrayList<ConfigurationProvider> workingProviderList = null;

    /**
     * Constructs a {@link ConfigurationLoader} specifying the ConfigurationLoaderCallback, {@link ConfigurationProvider}s, {@link ConfigurationPersister} and initial {@link UserInputs}
     * Note: If an empty UserInputs instance is passed as the initial UserInputs, there will be no initial input availability.
     *
     * @param callback            {@link ConfigurationLoaderCallback} expected to handle callbacks from nested operations
     * @param providers           array of {@link ConfigurationProvider} implementations used by the
     *                            ConfigurationLoader instance to retrieve the configuration
     * @param persistenceMethod   {@link ConfigurationPersister} used by the
     *                            ConfigurationLoader instance to store the configuration
     * @param initialUserInputs   {@link UserInputs} initial inputs see {@link UserInputs} for more information
     * @throws NullPointerException if any of the parameters are null
     */
    public ConfigurationLoader(ConfigurationLoaderCallback callback, ConfigurationProvider[] providers,
                               ConfigurationPersister persistenceMethod, UserInputs initialUserInputs) {
        // The thread name; the thread only starts when loadConfiguration is called.
        super("LoadConfiguration");

        // Save the caller provided references.
        this.callback = callback;
        this.persistenceMethod = persistenceMethod;
        this.initialUserInputs = initialUserInputs;

        // Validate the caller provided parameters.

        Objects.requireNonNull(callback, "The required parameter \"callback\" is missing.");
        // Fields are assigned before the null checks, but a null still throws before construction
        // finishes, so no instance escapes.
        Objects.requireNonNull(providers, "The required parameter \"providers\" is missing.");
        Objects.requireNonNull(persistenceMethod, "The required parameter \"persistenceMethod\" is missing.");
        Objects.requireNonNull(initialUserInputs, "The required parameter \"userInputs\" is missing.");

        // Save provider settings.

        this.requestedInputs = new UserInputs();

        // The array is cloned so that later changes to the caller's array do not change the queue
        // order or contents.
        this.providers = providers.clone();
        this.providerIdentifiers = new ProviderIdentifier[providers.length];

        int index = 0;
        for (final ConfigurationProvider p : this.providers) {
            // Each provider is checked on its own, so a null anywhere in the array fails
            // construction with NullPointerException.
            Objects.requireNonNull(p, "At least one of the specified providers is null.");

            Objects.requireNonNull(p.getProviderIdentifier(),
                    "One or more of the providers in the queue is returning a null ProviderIdentifier.");

            // Store the provider identifier.
            this.providerIdentifiers[index++] = p.getProviderIdentifier();

            // Collect the expected inputs of every provider that needs input.
            if (providerNeedsInput(p)) {
                // requestedInputs ends up with one entry per provider whose expected input is not
                // empty; this is the set sanitizeUserInputs checks against.
                requestedInputs.addProvider(p.getProviderIdentifier(), p.getExpectedInput());
            }
        }
    }

    /**
     * Constructs a {@link ConfigurationLoader} using the default providers and persister.
     * Initial input will be empty during processing.
     *
     * @param context  Android context
     * @param callback {@link ConfigurationLoaderCallback} expected to handle callbacks from nested operations
     */
    public ConfigurationLoader(Context context, ConfigurationLoaderCallback callback) {
        this(callback,
                buildDefaultProviderQueue(context), new DefaultPersistenceMethod(context),
                new UserInputs());
    }

    /**
     * Constructs a {@link ConfigurationLoader} using the default providers, with the discovery service
     * provider using the given URL.
     * Initial input will be empty during processing.
     *
     * @param context               Android context
     * @param bootstrapServiceUrl   URL used by the discovery service provider
     * @param callback              {@link ConfigurationLoaderCallback} expected to handle callbacks from nested operations
     */
    public ConfigurationLoader(Context context, String bootstrapServiceUrl, ConfigurationLoaderCallback callback) {
        this(callback,
                buildDefaultProviderQueue(context, bootstrapServiceUrl), new DefaultPersistenceMethod(context),
                new UserInputs());
    }

    /**
     * Constructs a {@link ConfigurationLoader} using the default providers and persister
     * and initial {@link UserInputs}.
     *
     * @param context           Android context
     * @param callback          {@link ConfigurationLoaderCallback} expected to handle callbacks from nested operations
     * @param initialUserInputs {@link UserInputs} initial user inputs see {@link UserInputs} for more information
     */
    public ConfigurationLoader(Context context, ConfigurationLoaderCallback callback,
                               UserInputs initialUserInputs) {
        this(callback,
                buildDefaultProviderQueue(context), new DefaultPersistenceMethod(context),
                initialUserInputs);
    }

    /**
     * Constructs a {@link ConfigurationLoader} using the default providers, with the discovery service
     * provider using the given URL, and initial {@link UserInputs}.
     *
     * @param context               Android context
     * @param bootstrapServiceUrl   URL used by the discovery service provider
     * @param callback              {@link ConfigurationLoaderCallback} expected to handle callbacks from nested operations
     * @param initialUserInputs     {@link UserInputs} initial user inputs see {@link UserInputs} for more information
     */
    public ConfigurationLoader(Context context, String bootstrapServiceUrl, ConfigurationLoaderCallback callback,
                               UserInputs initialUserInputs) {
        this(callback,
                buildDefaultProviderQueue(context, bootstrapServiceUrl), new DefaultPersistenceMethod(context),
                initialUserInputs);
    }

    /**
     * Constructs a {@link ConfigurationLoader} specifying the context, ConfigurationLoaderCallback and
     * {@link ConfigurationProvider}s.
     * Initial input will be empty during processing.
     *
     * @param context           Android context
     * @param callback          {@link ConfigurationLoaderCallback} expected to handle callbacks from nested operations
     * @param providers         array of {@link ConfigurationProvider} implementations used by the
     *                          ConfigurationLoader instance to retrieve the configuration
     */
    @SuppressWarnings("WeakerAccess")
    public ConfigurationLoader(Context context, ConfigurationLoaderCallback callback,
                               ConfigurationProvider[] providers) {
        this(callback,
                providers, new DefaultPersistenceMethod(context),
                new UserInputs());
    }

    /**
     * Constructs a {@link ConfigurationLoader} specifying the context, ConfigurationLoaderCallback,
     * {@link ConfigurationProvider}s and initial {@link UserInputs}.
     *
     * @param context           Android context
     * @param callback          {@link ConfigurationLoaderCallback} expected to handle callbacks from nested operations
     * @param providers         array of {@link ConfigurationProvider} implementations used by the
     *                          ConfigurationLoader instance to retrieve the configuration
     * @param initialUserInputs {@link UserInputs} initial user inputs see {@link UserInputs} for more information
     */
    @SuppressWarnings("WeakerAccess")
    public ConfigurationLoader(Context context, ConfigurationLoaderCallback callback,
                               ConfigurationProvider[] providers, UserInputs initialUserInputs) {
        this(callback,
                providers, new DefaultPersistenceMethod(context),
                initialUserInputs);
    }

    /**
     * Constructs a {@link ConfigurationLoader} using the default providers and the given
     * {@link ConfigurationPersister}.
     * Initial input will be empty during processing.
     *
     * @param context           Android context
     * @param callback          {@link ConfigurationLoaderCallback} expected to handle callbacks from nested operations
     * @param persistenceMethod {@link ConfigurationPersister} used by the
     *                          ConfigurationLoader instance to store the configuration
     */
    public ConfigurationLoader(Context context, ConfigurationLoaderCallback callback,
                               ConfigurationPersister persistenceMethod) {
        this(callback,
                buildDefaultProviderQueue(context), persistenceMethod,
                new UserInputs());
    }

    /**
     * Constructs a {@link ConfigurationLoader} using the default providers, with the discovery service
     * provider using the given URL, and the given {@link ConfigurationPersister}.
     * Initial input will be empty during processing.
     *
     * @param context               Android context
     * @param bootstrapServiceUrl   URL used by the discovery service provider
     * @param callback              {@link ConfigurationLoaderCallback} expected to handle callbacks from nested operations
     * @param persistenceMethod     {@link ConfigurationPersister} used by the
     *                              ConfigurationLoader instance to store the configuration
     */
    public ConfigurationLoader(Context context, String bootstrapServiceUrl, ConfigurationLoaderCallback callback,
                                ConfigurationPersister persistenceMethod) {
        this(callback,
                buildDefaultProviderQueue(context, bootstrapServiceUrl), persistenceMethod,
                new UserInputs());
    }

    /**
     * Constructs a {@link ConfigurationLoader} using the default providers, the given
     * {@link ConfigurationPersister} and initial {@link UserInputs}.
     *
     * @param context           Android context
     * @param callback          {@link ConfigurationLoaderCallback} expected to handle callbacks from nested operations
     * @param persistenceMethod {@link ConfigurationPersister} used by the
     *                          ConfigurationLoader instance to store the configuration
     * @param initialUserInputs {@link UserInputs} initial user inputs see {@link UserInputs} for more information
     */
    @SuppressWarnings("WeakerAccess")
    public ConfigurationLoader(Context context, ConfigurationLoaderCallback callback,
                               ConfigurationPersister persistenceMethod, UserInputs initialUserInputs) {
        this(callback,
                buildDefaultProviderQueue(context), persistenceMethod,
                initialUserInputs);
    }

    /**
     * Constructs a {@link ConfigurationLoader} using the default providers, with the discovery service
     * provider using the given URL, the given {@link ConfigurationPersister} and initial {@link UserInputs}.
     *
     * @param context               Android context
     * @param bootstrapServiceUrl   URL used by the discovery service provider
     * @param callback              {@link ConfigurationLoaderCallback} expected to handle callbacks from nested operations
     * @param persistenceMethod     {@link ConfigurationPersister} used by the
     *                              ConfigurationLoader instance to store the configuration
     * @param initialUserInputs     {@link UserInputs} initial user inputs see {@link UserInputs} for more information
     */
    public ConfigurationLoader(Context context, String bootstrapServiceUrl, ConfigurationLoaderCallback callback,
                               ConfigurationPersister persistenceMethod, UserInputs initialUserInputs) {
        this(callback,
                buildDefaultProviderQueue(context, bootstrapServiceUrl), persistenceMethod,
                initialUserInputs);
    }

    /**
     * Constructs a {@link ConfigurationLoader} specifying the ConfigurationLoaderCallback, {@link ConfigurationProvider}s
     * and {@link ConfigurationPersister}.
     * Initial input will be empty during processing.
     *
     * @param callback          {@link ConfigurationLoaderCallback} expected to handle callbacks from nested operations
     * @param providers         array of {@link ConfigurationProvider} implementations used by the
     *                          ConfigurationLoader instance to retrieve the configuration
     * @param persistenceMethod {@link ConfigurationPersister} used by the
     *                          ConfigurationLoader instance to store the configuration
     */
    @SuppressWarnings("WeakerAccess")
    public ConfigurationLoader(ConfigurationLoaderCallback callback, ConfigurationProvider[] providers,
                               ConfigurationPersister persistenceMethod) {
        this(callback,
                providers, persistenceMethod,
                new UserInputs());
    }

    /**
     * Build and return an array of providers.
     *
     * @param context An Android context
     * @return A ConfigurationProvider array.
     */
    private static ConfigurationProvider[] buildDefaultProviderQueue(Context context) {
        // Queue order is the priority order: the first provider that returns configuration data
        // wins.
        return new ConfigurationProvider[]{
            new ManagedConfigurationProvider(context),
            new FileConfigurationProvider(context),
            new DiscoveryServiceConfigurationProvider(context),
            new JsonConfigurationProvider(),
        };
    }

    /**
     * Build and return an array of providers.  The discovery service provider uses the given URL.
     *
     * @param context An Android context
     * @return A ConfigurationProvider array.
     */
    private static ConfigurationProvider[] buildDefaultProviderQueue(Context context, String bootstrapServiceUrl) {
        // Same order as the default queue; only the discovery service provider is built from the
        // URL instead of the context.
        return new ConfigurationProvider[]{
                new ManagedConfigurationProvider(context),
                new FileConfigurationProvider(context),
                new DiscoveryServiceConfigurationProvider(bootstrapServiceUrl),
                new JsonConfigurationProvider(),
        };
    }

    /**
     * Tells whether the supplied provider expects input.
     *
     * @param provider a {@link ConfigurationProvider}.
     * @return true if the supplied {@link ConfigurationProvider} has expectable input, false otherwise.
     */
    private static boolean providerNeedsInput(ConfigurationProvider provider) {
        // If the provider doesn't expect input, an empty expected input is returned.
        return !provider.getExpectedInput().isEmpty();
    }

    public ProviderIdentifier[] getProviders() {
        // A copy is returned so callers cannot reorder or replace the stored identifiers.
        return providerIdentifiers.clone();
    }

    public ConfigurationLoaderCallback getCallback() {
        return callback;
    }

    public ConfigurationPersister getPersistenceMethod() {
        return persistenceMethod;
    }

    /**
     * Begins the steps to retrieve the configuration, reporting through
     * {@link ConfigurationLoaderCallback#onError(ConfigurationLoader, ProviderIdentifier, UserInputs, ConfigurationProviderError)},
     * or {@link ConfigurationLoaderCallback#onCompletion(ProviderIdentifier, boolean)}.
     * <p>
     * If additional input is required, the {@link ConfigurationLoaderCallback#onInputRequired(ConfigurationLoader, UserInputs)}
     * method will send the caller the needed values.
     *
     * @return {@code true} if the loader was not already running, {@code false}
     * otherwise
     */
    public boolean loadConfiguration() {
        boolean bean;

        // A HandlerThread can be started only once; a live loader returns false rather than
        // starting again. A loader whose thread has already ended is not alive, and start() then
        // throws IllegalThreadStateException.
        if (isAlive()) {
            bean = false;
        } else {
            logger.debug("Starting LoadConfiguration thread.");
            start();
            bean = true;
        }

        return bean;
    }

    /**
     * Synchronously loads configuration.  Only for testing.
     */
    void testLoadConfiguration() {
        // The direct invocation replaces the message-based one, so the callback runs on the
        // calling thread and the loader thread is never started.
        callbackInvocation = new TestCallbackInvocation();
        loadConfigurationStart();
    }

    /**
     * Restarts the steps to retrieve the configuration with the supplied inputs, reporting through
     * {@link ConfigurationLoaderCallback#onError(ConfigurationLoader, ProviderIdentifier, UserInputs, ConfigurationProviderError)}
     * or {@link ConfigurationLoaderCallback#onCompletion(ProviderIdentifier, boolean)}.
     * <p/>
     * If additional input is required, the
     * {@link ConfigurationLoaderCallback#onInputRequired(ConfigurationLoader, UserInputs)}
     * method will send the caller the additional needed inputs.
     *
     * @param loadedInputs - Inputs provided by the caller
     * @return {@code true} if the inputs were handed to the running loader thread, {@code false} otherwise.
     */
    public boolean processRequestedInputs(UserInputs loadedInputs) {

        boolean bean;

        // Input can only be handed over while the thread runs; after completion has quit the
        // looper this returns false.
        if (isAlive()) {
            logger.debug("Handing requested input data to the LoadConfiguration thread.");

            // handler is set in onLooperPrepared; a call after start but before the looper is
            // ready would find it null.
            Message msg = handler.obtainMessage(MESSAGE_PROCESS_REQUESTED_INPUT, loadedInputs);
            if (handler.sendMessage(msg)) {
                bean = true;
            } else {
                logger.error("Failed to queue process requested input message.");
                bean = false;
            }

        } else {
            bean = false;
        }

        return bean;
    }

    /**
     * Processes requested inputs.  Synchronous for testing.
     *
     * @param loadedInputs - Inputs provided by the caller
     * @return always true.
     */
    boolean testProcessRequestedInputs(UserInputs loadedInputs) {
        loadConfigurationAfterInputRequested(loadedInputs);
        return true;
    }

    @Override
    protected void onLooperPrepared() {
        // The handler is created on the loader's own looper, so every load step runs on the loader
        // thread in message order.
        handler = new Handler(this.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return handleLooperMessage(msg);
            }
        });

        // Assigned before the start message is queued, so the worker always has an invocation when
        // it first runs.
        this.callbackInvocation = new RealCallbackInvocation();

        if (!handler.sendEmptyMessage(MESSAGE_START_LOAD_CONFIG)) {
            logger.error("Failed to queue start load configuration message.");
        }
    }

    private boolean handleLooperMessage(Message msg) {
        boolean bean = true;

        switch (msg.what) {
            case MESSAGE_START_LOAD_CONFIG:
                logger.debug("Starting LoadConfiguration processing.");
                loadConfigurationStart();

                break;

            case MESSAGE_PROCESS_REQUESTED_INPUT:
                logger.debug("Continuing LoadConfiguration processing after getting input.");
                loadConfigurationAfterInputRequested((UserInputs) msg.obj);

                break;

            default:
                logger.error("Received unexpected message, \"{}\".", msg.what);
                bean = false;
        }

        return bean;
    }

    /**
     * Starts processing with the full provider list and the initial inputs.
     */
    private void loadConfigurationStart() {
        // A fresh copy of the full queue each start; the worker removes providers from this copy,
        // never from the providers array.
        this.workingProviderList = new ArrayList<>(Arrays.asList(this.providers));
        this.providerIndex = 0;

        // Empty initial inputs mean hasInput is false, so the first provider needing input
        // triggers onInputRequired.
        loadConfigurationWorker(!this.initialUserInputs.isEmpty(), this.initialUserInputs);
    }

    /**
     * Continues processing with the inputs supplied by the caller.
     *
     * @param loadedInputs - Inputs supplied by the caller.
     */
    private void loadConfigurationAfterInputRequested(UserInputs loadedInputs) {
        // The working list is kept as it was, so providers removed earlier are not asked again;
        // scanning restarts from the first remaining one.
        this.providerIndex = 0;

        // hasInput is true even if the supplied inputs are empty; providers with no matching input
        // are then skipped instead of asking again.
        loadConfigurationWorker(true, loadedInputs);
    }

    /**
     * Loads the configuration model through each delivered configuration provider.
     *
     * @param hasInput     Whether input may be used. If a provider needs input and this is false,
     *                     the worker requests input and stops.
     * @param loadedInputs User input for those configuration providers expecting it.
     */
    private void loadConfigurationWorker(boolean hasInput, UserInputs loadedInputs) {

        ConfigurationProvider lastProvider = null;
        ProviderIdentifier hasWrittenConfiguration = null;
        UserInputs sanInputs;
        boolean hasConfiguration = false;

        // Inputs that match no provider requesting input are replaced by an empty UserInputs instance.
        sanInputs = sanitizeUserInputs(loadedInputs, requestedInputs);

        // Moves through the providers until one supplies configuration or the list is exhausted.
        while (!hasConfiguration && this.providerIndex < this.workingProviderList.size()) {

            // providerIndex is only advanced for skipped providers; a removed provider shifts the
            // rest down, so the same index then points at the next one.
            lastProvider = this.workingProviderList.get(this.providerIndex);

            // hasAcceptedInput is true if the provider needs no input, or if input for it was supplied.
            boolean providerRequiresInput = providerNeedsInput(lastProvider);

            boolean hasAcceptedInput = false;
            ProviderInputs providerInput = null;

            logger.debug("Trying provider[{}], \"{}\", needs input = {}, input has values = {}", providerIndex, lastProvider.getProviderIdentifier().getIdentifierString(), providerRequiresInput, !UserInputs.isNullOrHasNoValues(sanInputs));

            if (providerRequiresInput) {

                // The provider requires input, and input may not be used yet.  Request it from the caller.
                if (!hasInput) {
                    // Processing stops here and waits for processRequestedInputs; the full set of
                    // requested inputs is sent, not only this provider's.
                    callbackInvocation.sendInputRequired(this, requestedInputs);

                    // This method cannot continue without the input, which is completely dependent on the caller.
                    return;

                } else {
                    // Look up the input supplied for this provider.
                    providerInput = sanInputs.getInputs(lastProvider.getProviderIdentifier());
                    // A provider with an entry that has no values is treated as having no input
                    // and is skipped.
                    hasAcceptedInput = !(ProviderInputs.isNullOrHasNoValues(providerInput));
                }

            } else {
                providerInput = null;
                hasAcceptedInput = true;
            }

            // No input for this provider, just go to the next provider.
            if (!hasAcceptedInput) {
                providerIndex += 1;
                continue;

                // Process the configuration provider.
            } else {
                if (providerInput == null) {
                    // Providers that need no input still receive an empty ProviderInputs, never
                    // null.
                    providerInput = new ProviderInputs();
                }

                ProviderConfiguration retConfiguration = lastProvider.provideConfiguration(providerInput);
                logger.debug("Get provider configuration: success = {}, has data = {}",
                        retConfiguration.getProviderSuccess(),
                        retConfiguration.hasConfigurationData());

                // The provider supplied configuration.  Store it; a failure to store is only logged.
                if (retConfiguration.hasConfigurationData()) {
                    try {
                        // Only the first configuration found is persisted; the loop ends as soon
                        // as hasConfiguration is set.
                        persistenceMethod.persistConfiguration(retConfiguration.getConfiguration());
                        hasWrittenConfiguration = lastProvider.getProviderIdentifier();
                    } catch (ConfigurationPersistenceException except) {
                        logger.error("Encountered exception persisting configuration data");
                    }
                    // Set even when persisting fails, so the loader reports success and stops
                    // trying further providers.
                    hasConfiguration = true;

                    // A provider needing input returned no configuration.  This is reported as an input error;
                    // success without data becomes ConfigurationProviderError.INPUT_EXPECTED_SUCCESS_NO_DATA.
                } else if (providerRequiresInput) {

                    if (retConfiguration.getProviderSuccess()) {
                        logger.error("Input expected provider returned success with no data.");
                        // Success without data from an input-dependent provider is turned into an
                        // error so the caller can correct the input.
                        retConfiguration = new ProviderConfiguration(ConfigurationProviderError.INPUT_EXPECTED_SUCCESS_NO_DATA);
                    }

                    // On the onError, the requested inputs are used to pass back to the caller.
                    callbackInvocation.sendInputError(this, lastProvider.getProviderIdentifier(), requestedInputs, retConfiguration.getReturnError());
                    // Stops processing; the thread stays alive so the caller can retry with
                    // processRequestedInputs.
                    return;

                    // A provider without input returned no configuration.  It is removed from the working list so it is
                    // not asked again; if it also failed, the error is reported.
                } else {
                    // remove(Object) takes the first equal element, which is the provider at
                    // providerIndex unless the same instance appears earlier in the list.
                    workingProviderList.remove(lastProvider);

                    if (!retConfiguration.getProviderSuccess()) {
                        // A failing provider without input also stops the whole load, even when
                        // later providers could supply configuration.
                        callbackInvocation.sendInputError(this, lastProvider.getProviderIdentifier(), requestedInputs, retConfiguration.getReturnError());
                        return;
                    }
                }
            }
        }

        // Reset so the recursive pass below starts again from the first remaining provider.
        providerIndex = 0;

        // No configuration yet, but providers remain and inputs were supplied: go through the providers again.
        if (!hasConfiguration && !workingProviderList.isEmpty() && !UserInputs.isNullOrHasNoValues(sanInputs)) {
            // Only providers whose input was not accepted remain, so the next pass asks the caller
            // for input instead of skipping them again.
            loadConfigurationWorker(false, sanInputs);
            return;
        }

        if (hasConfiguration) {
            // This overwrites the value from the persist step with the same identifier, so
            // completion names the provider even when persisting failed.
            hasWrittenConfiguration = lastProvider.getProviderIdentifier();
        }

        // With no configuration the identifier is null and success is false.
        callbackInvocation.sendCompletion(hasWrittenConfiguration, hasConfiguration);
    }

    /**
     * Returns the supplied user inputs if at least one of their provider identifiers belongs to a provider
     * requesting input; otherwise an empty UserInputs instance.
     *
     * @param userInputs     the user inputs
     * @param providerInputs the inputs requested by the providers
     * @return the user inputs
     */
    private UserInputs sanitizeUserInputs(UserInputs userInputs, UserInputs providerInputs) {

        UserInputs retval;

        if (UserInputs.isNullOrHasNoValues(userInputs)) {
            retval = new UserInputs();

        } else {

            int idxGood = 0;

            Set<ProviderIdentifier> userIdents = userInputs.keySet();

            // Contains only the providers that request input.
            Set<ProviderIdentifier> acceptedIdents = providerInputs.keySet();

            // Count the supplied identifiers that belong to a provider requesting input.
            for (ProviderIdentifier userIdent : userIdents) {
                if (acceptedIdents.contains(userIdent)) {
                    idxGood += 1;
                }
            }

            // The error is only logged; returning empty inputs makes every requiring provider get
            // skipped.
            if (!(idxGood > 0)) {
                logger.error("The supplied user inputs did not contain input for any appropriate providers.");
            }

            // The inputs are returned whole when any identifier matches; entries for unknown
            // providers are kept and simply never looked up.
            retval = (idxGood > 0) ? userInputs : new UserInputs();
        }

        return retval;
    }

    private interface CallbackInvocation {
        void sendCompletion(ProviderIdentifier providerIdentifier, boolean success);

        void sendInputRequired(ConfigurationLoader loader, UserInputs missingInputs);

        void sendInputError(ConfigurationLoader loader, ProviderIdentifier providerIdentifier, UserInputs missingInputs, ConfigurationProviderError returnError);
    }

    /**
     * Invokes the callback directly. Only for testing.
     */
    private class TestCallbackInvocation implements CallbackInvocation {
        @Override
        public void sendCompletion(ProviderIdentifier providerIdentifier, boolean success) {
            callback.onCompletion(providerIdentifier, success);
        }

        @Override
        public void sendInputRequired(ConfigurationLoader loader, UserInputs missingInputs) {
            callback.onInputRequired(loader, missingInputs);
        }

        @Override
        public void sendInputError(ConfigurationLoader loader, ProviderIdentifier providerIdentifier, UserInputs missingInputs, ConfigurationProviderError returnError) {
            callback.onError(loader, providerIdentifier, missingInputs, returnError);
        }
    }

    /**
     * Invokes the callback through messages to the callback's handler.
     * Message codes: 1 completion, 2 input required, 3 input error.
     */
    private class RealCallbackInvocation implements CallbackInvocation {
        public void sendCompletion(ProviderIdentifier providerIdentifer, boolean hasSuccess) {
            // Codes 1, 2 and 3 must match what the callback's handler expects for completion,
            // input required and input error.
            Message msgOut = callback.handler.obtainMessage(1);
            msgOut.obj = providerIdentifer;
            // Success is carried as 1 or 0 in arg1, the identifier (possibly null) in obj.
            msgOut.arg1 = (hasSuccess ? 1 : 0);

            logger.debug("Sending completion callback message.");
            callback.handler.sendMessage(msgOut);

            // Only completion ends the thread; input-required and input-error leave it running for
            // processRequestedInputs.
            quitSafely();
            logger.debug("Ending LoadConfiguration thread.");
        }

        public void sendInputRequired(ConfigurationLoader loader, UserInputs requestedInputs) {
            Message msgOut = callback.handler.obtainMessage(2);
            msgOut.obj = new ConfigurationLoaderCallback.InputRequiredData(loader, requestedInputs);

            logger.debug("Sending input required callback message.");
            callback.handler.sendMessage(msgOut);
        }

        @Override
        public void sendInputError(ConfigurationLoader loader, ProviderIdentifier providerIdentifier, UserInputs missingInputs, ConfigurationProviderError returnError) {
            Message msgOut = callback.handler.obtainMessage(3);
            msgOut.obj = new ConfigurationLoaderCallback.InputErrorData(loader, providerIdentifier, missingInputs, returnError);

            logger.debug("Sending input error callback message.");
            callback.handler.sendMessage(msgOut);
        }
    }
}
