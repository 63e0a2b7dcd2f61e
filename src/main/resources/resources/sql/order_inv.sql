CREATE TABLE order_inv (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	order_id BIGINT,
	is_invoice INT DEFAULT 1,
	inv_type INT,
	inv_title VARCHAR(500),
	inv_content VARCHAR(500),
	inv_money DECIMAL(12,2)
) DEFAULT CHARSET=utf8mb4;
