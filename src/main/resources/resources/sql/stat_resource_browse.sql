CREATE TABLE stat_resource_browse (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	browse_type INT,
	browse_url VARCHAR(255),
	medical_title VARCHAR(255),
	areas_expertise VARCHAR(255),
	province VARCHAR(255),
	hospital_level_id INT,
	hospital_level VARCHAR(255),
	op_source VARCHAR(255),
	company_id BIGINT,
	company VARCHAR(255),
	browse_num INT
) DEFAULT CHARSET=utf8mb4;
