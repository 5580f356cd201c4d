/*
 * Connects the native game code to an SMS payment service, a community page and an exit dialog,
 * all through static methods. Most methods post their work to the UI thread of one activity that
 * is captured when the class loads. Purchases end in one of two ways. Some pay methods call a
 * native grant method on success and drop cancel and failure. The rest set shared static flags
 * that the native side polls through getCtayxGameResult. Exit goes through Drateno4GameBasic and
 * ends in a native exit call only when the player confirms.
 */
package com.drateno.localization;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.hg.android.cocos2dx.hgext.Main;
import com.drateno.sdk.game.Drateno4GameBasic;
import com.drateno.sdk.game.Drateno4GameCommunity;
import com.drateno.sdk.game.Drateno4GameSmsPay;
import com.drateno.sdk.game.Drateno4GameSmsPayListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Yodo1Tools {

	static Yodo1Tools instance;
	/**
	 * Lazily creates one instance; every other member is static, so the instance carries no state
	 * of its own.
	 */
	public static Yodo1Tools getInstance() {
		if (instance == null)
			instance = new Yodo1Tools();
		return instance;
	}
	/**
	 * All flag-style purchases share these three flags, so the result of one purchase cannot be
	 * told apart from another's. A result stays set until getCtayxGameResult reads it or
	 * resetCtayxGameResult clears it.
	 */
	public static boolean purchaseSuccess = false;
	public static boolean purchaseFail = false;
	public static boolean purchaseCancel = false;
	/**
	 * Read and cast once, when the class is initialized, so every method uses the activity that
	 * Cocos2dxActivity reported at that moment.
	 */
	static final Activity activity = (Activity) Cocos2dxActivity.getContext();
	private static final String TITLE = "\ufffd\ufffd\ufffd\ufffd";
	public static native void spayall_levels();
	private static final String product_skillbook = "product_skillbook";
	private static final String product_dhj = "product_dhj";
	private static final String product_payalevel = "product_payalevel";
	private static final String product_playerslive = "product_playerslive";
	private static final String product_superweapon = "product_superweapon";
	private static final String product_100coins = "product_100coins";
	private static final String product_300coins = "product_300coins";
	private static final String product_money4000 = "product_money4000";
	private static final String product_juanbag = "product_juanbag";
	private static final String product_moveshop = "product_moveshop";
	public static void resetCtayxGameResult() {
		purchaseSuccess = false;
		purchaseFail = false;
		purchaseCancel = false;
	}
	// 0: success, 1: canceled, 2: failed, -1: no result yet
	public static int getCtayxGameResult() {
		
		// Flags are checked in the order success, cancel, fail, and any hit clears all three. For
		// example, with cancel and fail both set this returns 1 and the failure is lost. A second
		// call before the next callback returns -1.
		int result = -1;
		if(purchaseSuccess){
			resetCtayxGameResult();result = 0;
		}
		else if (purchaseCancel){
			resetCtayxGameResult(); result = 1;
		}
		else if (purchaseFail){
			resetCtayxGameResult();  result = 2;
		}
		return result;
	}
	
	public static void optionsInfo() {
		// The dialog must be built on the UI thread, so the builder runs inside runOnUiThread; its
		// texts come from static strings in Main.
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				
				new AlertDialog.Builder(activity)
						.setTitle(Main.infomess)
						.setMessage(Main.message_game1 + "\n"+ Main.message_game2
								+ "\n" + Main.message_game5 + "\n"
								+ Main.message_game6)
						.setPositiveButton(Main.drateno_sure,
								new DialogInterface.OnClickListener() {
									// The handler is empty: pressing the button only dismisses the
									// dialog.
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {

									}
								})
						.show();

			}
		});
	}
	
	/**
	 * Grant-style purchase: on success the SDK callback calls native addskillbook. Cancel and
	 * failure set no flags and leave no trace.
	 */
	public static void paySkillBook() {
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Drateno4GameSmsPay.getInstance()
						.startPay(activity,
								product_skillbook,
								new Drateno4GameSmsPayListener() {
			
									@Override
									public void onCanceled() {

									}
			
									@Override
									public void onFailed() {

									}
			
									@Override
									public void onSuccess() {
										addskillbook();
									}
								});
			}
		});
	}
	
	public static native void addskillbook();

	/**
	 * Flag-style purchase: the callback only sets one of the shared flags, and the native side
	 * must poll getCtayxGameResult to learn the outcome. Nothing is granted here.
	 */
	public static void payChangeBook() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Drateno4GameSmsPay.getInstance()
						.startPay(activity, product_dhj, new Drateno4GameSmsPayListener() {

							@Override
							public void onCanceled() {
								purchaseCancel = true;
							}

							@Override
							public void onFailed() {
								purchaseFail = true;
							}

							@Override
							public void onSuccess() {
								purchaseSuccess = true;
							}
			
									
				});
			}
		});
	}
	
	public static native void addchangebook();
	
	public static String getPublishChannelName() {
		// Gives an empty string once the Drateno4GameBasic instance has been destroyed.
		return Drateno4GameBasic.getInstance().getPublishChannelName(activity);
	}
	
	/**
	 * Flag-style purchase, the same flow as payChangeBook, for product_payalevel.
	 */
	public static void payLevels() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Drateno4GameSmsPay.getInstance().startPay(activity,	product_payalevel, new Drateno4GameSmsPayListener() {

							@Override
							public void onCanceled() {
								purchaseCancel = true;
							}

							@Override
							public void onFailed() {
								purchaseFail = true;
							}

							@Override
							public void onSuccess() {
								purchaseSuccess = true;
							}
			
									
				});
			}
		});
	}
	
	/**
	 * Flag-style purchase for product_playerslive; the outcome is read through getCtayxGameResult.
	 */
	public static void payPlayerslive() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Drateno4GameSmsPay.getInstance().startPay(activity,	product_playerslive, new Drateno4GameSmsPayListener() {

							@Override
							public void onCanceled() {
								purchaseCancel = true;
							}

							@Override
							public void onFailed() {
								purchaseFail = true;
							}

							@Override
							public void onSuccess() {
								purchaseSuccess = true;
							}
			
									
				});
			}
		});
	}
	
	/**
	 * Grant-style purchase, like paySkillBook: success calls native superWeapon.
	 */
	public static void paySuperWeapon() {
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Drateno4GameSmsPay.getInstance()
						.startPay(activity,
								product_superweapon,
								new Drateno4GameSmsPayListener() {
			
									@Override
									public void onCanceled() {

									}
			
									@Override
									public void onFailed() {

									}
			
									@Override
									public void onSuccess() {
										superWeapon();
									}
								});
			}
		});
	}
	public static native void superWeapon();
	/**
	 * Grant-style purchase: success calls native addocoins. Both prints run on the calling thread
	 * and bracket only the posting of the Runnable, not the payment itself.
	 */
	public static void payOhundCoins() {
		System.out.print("start pay one conis");
        activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Drateno4GameSmsPay.getInstance().startPay(activity,	product_100coins,new Drateno4GameSmsPayListener() {
							@Override
							public void onCanceled() {

							}
							@Override
							public void onFailed() {}
							@Override
							public void onSuccess() {
								addocoins();
							}
				});
			}
		});
        System.out.print("end pay one conis");
	}
	/**
	 * Grant-style purchase: success calls native addtcoins, and nothing else is reported.
	 */
	public static void payThundCoins() {
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Drateno4GameSmsPay.getInstance()
						.startPay(activity,
								product_300coins,
								new Drateno4GameSmsPayListener() {
			
									@Override
									public void onCanceled() {

									}
			
									@Override
									public void onFailed() {

									}
			
									@Override
									public void onSuccess() {
										addtcoins();
									}
								});
			}
		});
	}
	public static native void addocoins();
	public static native void addtcoins();
	/**
	 * Flag-style purchase; the product id sent is product_money4000.
	 */
	public static void payPotionBag() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Drateno4GameSmsPay.getInstance().startPay(activity,	product_money4000, new Drateno4GameSmsPayListener() {

							@Override
							public void onCanceled() {
								purchaseCancel = true;
							}

							@Override
							public void onFailed() {
								purchaseFail = true;
							}

							@Override
							public void onSuccess() {
								purchaseSuccess = true;
							}
			
									
				});
			}
		});
	}
	
	/**
	 * Flag-style purchase for product_juanbag, sharing the same three flags.
	 */
	public static void payJuanBag() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Drateno4GameSmsPay.getInstance().startPay(activity,	product_juanbag, new Drateno4GameSmsPayListener() {

							@Override
							public void onCanceled() {
								purchaseCancel = true;
							}

							@Override
							public void onFailed() {
								purchaseFail = true;
							}

							@Override
							public void onSuccess() {
								purchaseSuccess = true;
							}
			
									
				});
			}
		});
	}
	
	public static void payMoveShop() {
		// Flag-style purchase; startPay runs on the caller's thread, with no runOnUiThread hop.
		Drateno4GameSmsPay.getInstance().startPay(activity,product_moveshop,new Drateno4GameSmsPayListener() {
							@Override
							public void onCanceled() {
								purchaseCancel = true;
							}
							@Override
							public void onFailed() {
								purchaseFail = true;
							}
							@Override
							public void onSuccess() {
								purchaseSuccess = true;
							}
		});
	}
	
	public static void show_moreGame() {
		// Opens the community more-games page on the UI thread.
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Drateno4GameCommunity.getInstance()
						.showMoreGamesPage(activity);
			}
		});
	}
	
	public static boolean isOpenMusic()
	{
		// Returns false once the basic instance is destroyed. Otherwise it is true only in the
		// TouchPay case checked in Drateno4GameBasicInner.isMusicAvailable.
		return Drateno4GameBasic.getInstance()
		.isMusicAvailable();
	} 
	
	public static void drateno_Exit(){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// If the basic instance is already destroyed, exitGame does nothing, so no dialog
				// appears and this callback never runs.
				Drateno4GameBasic.getInstance().exitGame(activity, new Drateno4GameBasic.Drateno4GameExitListener() {
							@Override
							public void onGameExit(boolean isExit) {
								// Only a confirmed exit reaches native code; a declined or
								// cancelled exit simply returns to the game.
								if(isExit){
									yodo1nativeexit();
								}
							}
				});
			}
		});
	}
	
	public static native void yodo1nativeexit();
	
}
