package com.badlogic.gdx.dialog2;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.config.ResourceManager;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.data.item.ItemType;
import com.badlogic.gdx.dialog.BuyBananaDialog;
import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.u.a.b.b_2;
import com.badlogic.gdx.u.a.b.c_2;
import com.badlogic.gdx.u.a.e_2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;

public class ShopDialog extends PopupDialog {
	e_2 itemTable = new e_2();
	e_2 popup = new e_2();
	b_2 itemImage;
	c_2 descriptionLabel;
	
	b_2 background;
	b_2 titleImage;
	b_2 adImage;
	b_2 closeButton;
	b_2 helpButton;
	
	int selectedIndex;

	// Coin price of each pack, per item category
	int[][] prices = new int[][]{
			{40, 114, 324, 510},
			{100, 285, 810, 1275},
			{30, 85, 243, 382},
			{500, 1425, 4050, 6375}
	};
	// Dollar price of each banana pack
	float[] dollarPrices = new float[]{0.99f, 1.99f, 4.99f, 9.99f};
	
	// Amount granted by each pack, per category
	static int[][] amounts = new int[][]{
			{1, 3, 9, 15},
			{1, 3, 9, 15},
			{1, 3, 9, 15},
			{1, 3, 9, 15},
			{1100, 3500, 6500, 15000}
	};

	ItemType category;
	
	ItemType[] categories = new ItemType[]{
			ItemType.Magnet,
			ItemType.Shield,
			ItemType.Double,
			ItemType.ColorBanana,
			ItemType.Banana
	};
	
	String[] iconPaths = new String[]{
			"dialog/citie-zi.png",
			"dialog/hudun-zi.png",
			"dialog/shuangbei-zi.png",
			"dialog/colorbanana-zi.png",
			"dialog/xiangjiao-zi.png"
	};
	
	String[] descriptions = new String[]{
			"Automatically attracts surrounding bananas.",
			"Immune to all obstacles and monsters.",
			"Doubled the number of bananas obtained.",
			"Immunity 1 times monster damage."
	};

	public ShopDialog() {
		c(false);
		
		UiFactory.fillScreen(this);
		
		createBackground();
		
		background = UiFactory.createImage("xpic/shangdian-di.png");
		a(background);
		background.a(ah() / 2, ai() - 110, Align.top);
		
		adImage = UiFactory.createImage("dialog/quchuguanggao.png");
		a(adImage);
		adImage.a(ah() / 2, background.ag() - 10, Align.top);
		
		closeButton = UiFactory.createImage("dialog/guanbi.png");
		a(closeButton);
		closeButton.a(background.af() + background.ah() - 5, background.ag() + background.ai() - 5, Align.topRight);
		closeButton.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
			
			@Override
			public void onResult(com.badlogic.gdx.u.a.b_2 button) {
				onBack();
			}
		}));
		
		helpButton = UiFactory.createImage("dialog/bangzhu.png");
		a(helpButton);
		helpButton.a(background.af() + 5, background.ag() + background.ai() - 5, Align.topLeft);
		helpButton.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
			
			@Override
			public void onResult(com.badlogic.gdx.u.a.b_2 button) {
				showDescription();
			}
		}));

		BuyBananaDialog buyBanana = new BuyBananaDialog();
		a(buyBanana);
		buyBanana.simulateBuyClick();
		buyBanana.placeAtTop();
		
		a(itemTable);
		a(popup);
		buildPopup();
	}

	private void buildPopup() {
		b_2 bg = UiFactory.createBlankImage();
		bg.a(com.badlogic.gdx.graphics.Color.BLACK);
		bg.aq().a = 0.4f;
		bg.a(ah(), ai());
		popup.a(bg);
		
		b_2 resultBg = UiFactory.createImage("xpic/shenglishibai-di.png");
		resultBg.a(ah() / 2, ai() / 2, Align.center);
		resultBg.d(Align.center);
		popup.a(resultBg);
		
		descriptionLabel = createFontLabel();
		popup.a(descriptionLabel);
		descriptionLabel.a(true);
		descriptionLabel.a(300, 300);
		descriptionLabel.a(Align.center);
		descriptionLabel.a(resultBg.af() + resultBg.ah() / 2, resultBg.ag() + 200, Align.center);
		
		b_2 closeBtn = UiFactory.createImage("dialog/guanbi.png");
		popup.a(closeBtn);
		closeBtn.a(resultBg.af() + resultBg.ah() - 10, resultBg.ag() + resultBg.ai() - 10, Align.topRight);
		closeBtn.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
			
			@Override
			public void onResult(com.badlogic.gdx.u.a.b_2 button) {
				popup.d(false);
			}
		}));
		
		popup.d(false);
	}
	
	protected void showDescription() {
		popup.d(true);
		popup.e(aA().b_4 + 1);
		if(itemImage != null)
			itemImage.u_();
		itemImage = UiFactory.createImage(iconPaths[selectedIndex]);
		popup.a(itemImage);
		itemImage.a(ah() / 2, ai() / 2 + 175, Align.center);
		descriptionLabel.a(descriptions[selectedIndex]);
	}

	private void buildItems() {
		if(category == ItemType.Banana) {
			helpButton.d(false);
		}
		selectedIndex = 0;
		for(int i = 0; i < categories.length; i++)
			if(categories[i] == category) {
				selectedIndex = i;
				break;
			}
		
		for(int i = 0; i < 4; i++) {
			e_2 toolItem = new e_2();
			toolItem.c(false);
			b_2 background = UiFactory.createImage("dialog/shangpin-di.png");
			toolItem.a(background);
			toolItem.a(background.ah(), background.ai());
			if(category == ItemType.Banana) {
				c_2 label = com.badlogic.gdx.v.LabelFactory.create();
				label.a(String.format("%d", amounts[selectedIndex][i]));
				toolItem.a(label);
				label.a(Align.top);
				label.d(Align.top);
				label.b(.8f);
				label.a(toolItem.ah() / 2, toolItem.ai() - 10, Align.top);

				b_2 icon = UiFactory.createImage(com.badlogic.gdx.v.ShopImages.bananaPackIcons[i]);
				toolItem.a(icon);
				icon.a(toolItem.ah() / 2, toolItem.ai() / 2 + 15, Align.center);

				if(i > 0) {
					b_2 prevImage = UiFactory.createImage(com.badlogic.gdx.v.ShopImages.discountBadges[i - 1]);
					toolItem.a(prevImage);
					prevImage.a(background.ah() + 5, background.ai() - 110, Align.right);
				}
			} else {
				b_2 icon = UiFactory.createImage(iconPaths[selectedIndex]);
				toolItem.a(icon);
				icon.a(toolItem.ah() / 2, toolItem.ai() - 15, Align.top);
				
				b_2 typeImage = UiFactory.createImage(categories[selectedIndex].getIconPath());
				toolItem.a(typeImage);
				typeImage.a(toolItem.ah() / 2, toolItem.ai() / 2 + 15, Align.center);
				
				c_2 label = com.badlogic.gdx.v.LabelFactory.create();
				label.a(String.format("x%d", amounts[selectedIndex][i]));
				label.a(Align.bottomRight);
				label.d(Align.bottomRight);
				label.b(.7f);
				toolItem.a(label);
				label.a(toolItem.ah() - 15, toolItem.ag() + 100, Align.bottomRight);
				
				if(i > 0) {
					b_2 prevImage = UiFactory.createImage(com.badlogic.gdx.v.ShopImages.discountBadges[i - 1]);
					toolItem.a(prevImage);
					prevImage.a(background.ah() + 5, background.ai() - 110, Align.right);
				}
			}
			
			b_2 buyButton = UiFactory.createImage("dialog/shangdian-anniu.png");
			toolItem.a(buyButton);
			buyButton.a(toolItem.ah() / 2, 10, Align.bottom);
			c_2 price = com.badlogic.gdx.v.LabelFactory.create();
			if(category == ItemType.Banana) {
				price.a(String.format("$%.2f", dollarPrices[i]));
				price.a(Align.center);
				price.d(Align.center);
				price.a(buyButton.af() + buyButton.ah() / 2, buyButton.ag() + buyButton.ai() / 2, Align.center);
				price.b(.8f);
			} else {
				b_2 coin = UiFactory.createImage(com.badlogic.gdx.v.ShopImages.bananaPackIcons[0]);
				toolItem.a(coin);
				UiFactory.disableTouch(coin);
				coin.a(50, 50);
				coin.a(buyButton.af() + 5, buyButton.ag() + buyButton.ai() / 2 + 5, Align.left);
				price.a(String.valueOf(prices[selectedIndex][i]));
				price.d(Align.center);
				price.a(Align.center);
				float coinOffsetX = 45;
				float coinOffsetY = 2;
				price.a(coin.af() + coin.ah() + coinOffsetX, buyButton.ag() + buyButton.ai() / 2 + coinOffsetY, Align.center);
				price.b(.6f);
			}
			toolItem.a(price);
			
			itemTable.a(toolItem);
			
			// Four items centred in a row
			float itemSpacing = 20;
			toolItem.a((i - 1.5f) * (toolItem.ah() + itemSpacing) + ah() / 2, this.background.ag() + 20, Align.bottom);
			buyButton.a(Integer.valueOf(i));
			buyButton.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
				
				@Override
				public void onResult(com.badlogic.gdx.u.a.b_2 button) {
					selectItem((Integer) button.ae());
				}
			}));
		}
	}

	public void selectItem(int index) {
		if(category == ItemType.Banana) {
			AdManager.requestString(AdManager.listKeys()[index], selectListener);
			AdManager.logChargeClick("Level", index + 1);
		} else {
			int price = prices[selectedIndex][index];
			if(SaveManager.getSettings().getCount() < price) {
				// Not enough coins: open the banana shop on top of this one
				d(false);
				
				ShopDialog shopDialog = new ShopDialog();
				getParent().a(shopDialog);
				shopDialog.showCategory(ItemType.Banana);
				shopDialog.setHideListener(new ResultCallback<PopupDialog>() {
					
					@Override
					public void onResult(PopupDialog dialog) {
						d(true);
						shopDialog.u_();
					}
				});
			} else {
				SaveManager.getSettings().subtract(price);
				purchaseItem(index);
			}
		}
	}
	
	private void purchaseItem(int index) {
		if(index >= 0 && index < categories.length) {
			SaveManager.getStageProgress(categories[selectedIndex]).add(amounts[selectedIndex][index]);
			SaveManager.saveAll();

			if(category == ItemType.Banana)
				AdManager.logChargeDone("Level", index + 1);
			
			e_2 messageBox = new e_2();
			a(messageBox);
			
			b_2 mask = UiFactory.createBlankImage();
			mask.a(ah(), ai());
			mask.a(com.badlogic.gdx.graphics.Color.BLACK);
			mask.aq().a = 0.5f;
			messageBox.a(mask);
			
			b_2 box = UiFactory.createBlankImage();
			box.d(0.88235295f, 0.827451f, 0.5764706f, 1f);
			box.a(ah(), 120);
			messageBox.a(box);
			box.a(ah() / 2, ai() / 2, Align.center);
			
			c_2 text = createFontLabel();
			text.a("Buy success!");
			text.a(Align.center);
			messageBox.a(text);
			text.a(ah() / 2, ai() / 2, Align.center);
			
			messageBox.a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(1.5f),
					com.badlogic.gdx.u.a.a.a_2.b(0.3f), com.badlogic.gdx.u.a.a.a_2.a()));
		}
	}
	
	/** A verified banana pack that no shop waits for (one owned at start): its bananas go to the wallet. */
	public static void addPack(String sku) {
		int index = java.util.Arrays.asList(AdManager.listKeys()).indexOf(sku);
		SaveManager.getStageProgress(ItemType.Banana).add(amounts[4][index]);
		SaveManager.saveAll();
	}
	
	public static e_2 createMessageTable(String message) {
		e_2 background = new e_2();
		UiFactory.fillScreen(background);
		
		b_2 mask = UiFactory.createBlankImage();
		mask.a(background.ah(), background.ai());
		mask.a(com.badlogic.gdx.graphics.Color.BLACK);
		mask.aq().a = 0.5f;
		background.a(mask);
		
		b_2 box = UiFactory.createBlankImage();
		box.d(0.88235295f, 0.827451f, 0.5764706f, 1f);
		box.a(background.ah(), 120);
		background.a(box);
		box.a(background.ah() / 2, background.ai() / 2, Align.center);
		
		c_2 text = createFontLabel();
		text.a(message);
		text.a(Align.center);
		background.a(text);
		text.a(background.ah() / 2, background.ai() / 2, Align.center);
		
		background.a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(1.5f),
				com.badlogic.gdx.u.a.a.a_2.b(0.3f), com.badlogic.gdx.u.a.a.a_2.a()));
		return background;
	}

	public static com.badlogic.gdx.scenes.scene2d.ui.Label createFontLabel() {
		com.badlogic.gdx.graphics.g2d.BitmapFont font = (com.badlogic.gdx.graphics.g2d.BitmapFont) ResourceManager.getNamedDisposable("shopFontCache");
		if(font == null) {
			font = new com.badlogic.gdx.graphics.g2d.BitmapFont(ResourceManager.resolveFile("xpic/miaosu.fnt"),
					ResourceManager.getRegion("xpic/miaosu.png"));
			ResourceManager.setNamedDisposable("shopFontCache", font);
		}

		return new com.badlogic.gdx.scenes.scene2d.ui.Label("", new c_2.LabelStyle(font, com.badlogic.gdx.graphics.Color.WHITE));
	}
	
	@Override
	public boolean onBack() {
		if(popup.ad())
			popup.d(false);
		else
			return super.onBack();
		return false;
	}

	private ResultCallback<String> selectListener = new ResultCallback<String>() {
		@Override
		public void onResult(String s) {
			for (int i = 0; i < AdManager.listKeys().length; i++) {
				if (AdManager.listKeys()[i].equals(s)) {
					purchaseItem(i);
					break;
				}
			}
		}
	};

	public void showCategory(ItemType category) {
		if(this.category != category) {
			this.category = category;
			updateTitle();
		}
		
		show();
	}

	private void updateTitle() {
		if(titleImage != null)
			titleImage.u_();
		titleImage = UiFactory.createImage(category == ItemType.Banana ? 
				"dialog/shop-zi.png" :
				"dialog/props.png");
		a(titleImage);
		titleImage.a(ah() / 2, background.ag() + background.ai() - 13, Align.top);
		if(category == ItemType.Banana)
			adImage.d(true);
		else
			adImage.d(false);
		itemTable.Z();
		buildItems();
	}
	
	@Override
	protected void onShow() {
		if (!AdManager.isEnabled() || g_2.a.c() == com.badlogic.gdx.a_2.a_3.iOS)
			adImage.d(false);
	}
	
	@Override
	protected void onHide() {
	}
}
